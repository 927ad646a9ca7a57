/*
 * Receives callbacks from the WeChat app by passing each incoming intent, at creation or on reuse,
 * to IWXAPI.handleIntent with this activity as the event handler. Responses are logged and
 * forwarded to a WXApiEventDelegate built around this activity. Requests close whatever activity
 * the delegate references. Both lateinit fields are set in onCreate, which Android runs before
 * onNewIntent or any callback.
 */
package com.cmcm.notemaster.wxapi

import com.cf.scan.wxapi.WXApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.util2.AppLog
import app.wechat.WXApiEventDelegate

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    lateinit var delegate: WXApiEventDelegate
    
    /**
     * 首先会在onCreate获取Intent并且通过handleIntent方法处理这个Intent，
     * 其中IWXAPIEventHandler的实现类参数是用来处理微信返回的结果
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WXApi.APP_ID, true)
        delegate = WXApiEventDelegate(this)
        // A failure while parsing the launch intent is printed rather than thrown, so creation
        // still finishes and logs.
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLog.logger.log("WXEntryActivity", "onCreate")
    }
    
    /**
     * newIntent后调用handleIntent方法。
     */
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * 微信发送的请求将回调到onReq方法
     */
    override fun onReq(baseReq: BaseReq?) {
        // Does nothing if the reference is empty.
        delegate.activityRef.get()?.finish()
    }

    /**
     * 微信请求响应回调。
     */
    override fun onResp(baseResp: BaseResp?) {
        AppLog.logger.log("WXEntryActivity", "onResp")
        delegate.onResp(baseResp)
    }
    
}
