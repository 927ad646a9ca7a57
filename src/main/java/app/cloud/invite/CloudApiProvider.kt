/*
 * Builds CloudAPI clients with Retrofit over OkHttpHelper's OkHttp client, with Gson conversion
 * and RxJava2 call adapters, and stamps a request bean's common block with session and device
 * details before a call. Device id, client version and channel id are looked up lazily and kept in
 * fields. The base URL comes from the cloud.base.url system property; only when that property is
 * set empty does UrlResolver choose between its two hosts.
 */
package app.cloud.invite

import android.text.TextUtils
import app.core.scan.UrlResolver
import app.user.session.UserSession
import app.util.DeviceIds
import com.cf.scan.repo.cloud.CloudAPI
import com.cf.scan.repo.cloud.OkHttpHelper
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CloudApiProvider {
    private val commonBean = RequestBaseBean.CommonBean()
    private var deviceId: String? = null
    private var clientVersion: String? = null
    private var clientCn: String? = null

    /**
     * Setting: -Dcloud.base.url (default the cloud stand-in on this machine); set it empty to use
     * the prod/test hosts below.
     */
    val baseUrl: String
        get() = System.getProperty("cloud.base.url", "http://127.0.0.1:8005/scannersvc/")
            .ifEmpty { UrlResolver.getUrl("https://api.scanner.example/scannersvc/", "http://203.0.113.10:8005/scannersvc/") }

    /**
     * Builds a fresh Retrofit on every call, so the base URL is read each time.
     */
    fun createApi(): CloudAPI {
        return Retrofit.Builder()
            .client(OkHttpHelper.getOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(CloudAPI::class.java)
    }

    fun createApi(bean: RequestBaseBean): CloudAPI {

        // Fills the common block in place, so callers must pass this same bean to the API method
        // for these fields to go out with the request.
        bean.common.uid = UserSession.accountId
        bean.common.token = UserSession.userToken
        bean.common.deviceId = getDeviceId()
        bean.common.clientVer = getClientVersion()
        bean.common.clientCN = getClientCn()
        bean.common.platform = "android"
        return createApi()
    }


    fun getDeviceId(): String? {
        // The check runs again inside the class lock so a racing caller does not repeat the
        // lookup; a null or empty result counts as unset and is looked up again on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            synchronized(CloudApiProvider::class.java) {
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId =  DeviceIds.getAndroidId()

                }
            }
        }
        return deviceId
    }


    fun getClientVersion(): String? {
        if (TextUtils.isEmpty(clientVersion)) {
            synchronized(CloudApiProvider::class.java) {
                if (TextUtils.isEmpty(clientVersion)) {
                    clientVersion = "1.0.1.059"


                }
            }
        }
        return clientVersion
    }

    fun getClientCn(): String? {
        if (TextUtils.isEmpty(clientCn)) {
            synchronized(CloudApiProvider::class.java) {
                if (TextUtils.isEmpty(clientCn)) {
                    clientCn =  UserSession.getChannelId()

                }
            }
        }
        return clientCn
    }
}
