/*
 * Registers the app id with WeChat again each time the refresh broadcast arrives. The receiver is
 * tied to a lifecycle: it is registered on ON_CREATE and unregistered on ON_DESTROY.
 */
package com.cf.scan.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXRegister(val context:Context) : LifecycleObserver {
    //com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP

    val api: IWXAPI = WXAPIFactory.createWXAPI(context, WXApi.APP_ID, true)

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The contents of the intent are ignored; every broadcast triggers another
            // registration.
            api.registerApp(WXApi.APP_ID)
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun register() {
        context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   public fun unregister() {
        // Must follow register, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        context.unregisterReceiver(receiver)
    }
}
