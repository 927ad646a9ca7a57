/*
 * Receives WeChat SDK results through intents. Each intent is passed to handleIntent, which calls
 * back onReq or onResp. Responses are forwarded to WXApiEventDelegate, and requests finish the
 * activity that the delegate references.
 */
package com.cf.scan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.AppLog
import app.wechat.WXApiEventDelegate
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI
    lateinit var delegate: WXApiEventDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A handle built from this activity's context, separate from the shared WXApi handle.
        api = WXAPIFactory.createWXAPI(this, WXApi.APP_ID, true)
        delegate = WXApiEventDelegate(this)
        try {
            // Failures while reading the launching intent are printed and swallowed; onNewIntent
            // has no such guard.
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLog.logger.log("WXPayEntryActivity", "onCreate")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent being handled.
        setIntent(intent)
        api.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq?) {
        // If the reference yields null, nothing is finished.
        delegate.activityRef.get()?.finish()
    }

    override fun onResp(resp: BaseResp?) {
        AppLog.logger.log("WXPayEntryActivity", "onResp")
        delegate.onResp(resp)
    }


}
