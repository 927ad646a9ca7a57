/*
 * Startup hooks that only delegate to BaseAppInit, except syncServerTime. After the base
 * server-time wait, it binds CloudConfigService and keeps the connection in ConfigFileHelper.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.Intent
import cloudconfig.ipc.CloudConfigConnection
import com.ijinshan.cloudconfig.ipc.CloudConfigService
import com.cloudconfig.client.ipc.ConfigFileHelper

class MainProcessInit(application: Application) : BaseAppInit(application) {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onAppStart() {
        super.onAppStart()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun initProcessEnv() {
        super.initProcessEnv()
    }

    override fun syncServerTime() {
        super.syncServerTime()
        // Binds through context, which is the applicationContext once initProcessEnv has run;
        // BIND_AUTO_CREATE starts the service if it is not running.
        with(context) {
            // 绑定云控配置服务
            ConfigFileHelper.connection = CloudConfigConnection()
            val bindServiceIntent = Intent(this, CloudConfigService::class.java)
            bindService(bindServiceIntent, ConfigFileHelper.connection, Context.BIND_AUTO_CREATE)
        }

    }
}
