/*
 * Wraps one WeChat SDK handle, shared through a lazily created singleton, to launch mini programs,
 * ask for login authorization and send share messages. Authorization and sharing each create a
 * task and store the caller's callback in a map under the task's id. That id is also sent with the
 * request, as the state for auth and as the transaction for share, so a reply that carries it can
 * be matched to the stored callback. launchMiniProgram, authorize and share each check first that
 * WeChat is installed, and if it is not they show a toast and return. Pay callbacks sit in a
 * separate map that callbackMap exposes as well.
 */
package com.cf.scan.wxapi

import app.util.AppContext
import app.util2.ToastUtils
import app.wechat.auth.WXAuthCallback
import app.wechat.auth.WXAuthTask
import app.wechat.pay.WXPayCallback
import app.wechat.share.ShareData
import app.wechat.share.ShareFileTask
import app.wechat.share.ShareImageTask
import app.wechat.share.ShareMusicTask
import app.wechat.share.ShareTextTask
import app.wechat.share.ShareVideoTask
import app.wechat.share.ShareWebTask
import app.wechat.share.WXShareCallback
import com.cf.scan.wxapi.share.WXShareTask
import com.cf.scan.wxapi.share.WXShareTo
import com.cf.scan.wxapi.share.WXShareType
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXApi {

    /**
     * Created on first use from the application context; the third argument, true, is the SDK's
     * signature-check flag.
     */
    private val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(AppContext.Holder.getContext(), APP_ID, true)
    }
    /**
     * Each map is created on first access and keyed by task id; this class only adds entries.
     */
    val payCallbacks: MutableMap<String, WXPayCallback> by lazy { mutableMapOf() }
    val authCallbacks: MutableMap<String, WXAuthCallback>  by lazy{ mutableMapOf() }
    val shareCallbacks: MutableMap<String, WXShareCallback>  by lazy{ mutableMapOf() }

    /** The SDK handle and the pay callbacks under the names the pay module uses. */
    val wxApi: IWXAPI get() = api
    val callbackMap: MutableMap<String, WXPayCallback> get() = payCallbacks
    companion object {
        /** The WeChat open-platform app id, the one value every WeChat entry registers with. */
        const val APP_ID = "YOUR_WX_APP_ID"

        /**
         * One shared instance, created under a lock on first access.
         */
        val instance: WXApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WXApi() }
    }

    fun launchMiniProgram(
        userName: String,
        path: String = "",
        miniprogramType: Int = 0
    ) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        try {
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName // 填小程序原始id
            req.path = path ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Only 1 and 2 pass through unchanged; any other value, such as 5, becomes 0.
            req.miniprogramType =
                when (miniprogramType) {
                    1 -> 1
                    2 -> 2
                    else -> 0
                } ////可选打开 开发版，体验版和正式版
            api.sendReq(req) //发送消息
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun authorize(callback: WXAuthCallback) {
        // Returns before the callback is stored, so the callback is never invoked in this case.
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        val task = WXAuthTask(api)
        // Stored before sending, under the same task id that goes out as req.state.
        authCallbacks[task.taskId] = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = task.taskId
        task.api.sendReq(req)
    }

    /**
     *  判断系统版本是否为 Android 7.0 及以上，且微信支持的 API 版本不低于 0x27000D00
     */
    fun isSupportedApi(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && api.wxAppSupportAPI >= 0x27000D00;
    }

    fun share(type: WXShareType, shareTo: WXShareTo, data: ShareData, callback: WXShareCallback?) {
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast("请先安装微信")
            return
        }
        // An exhaustive when over the share types picks the task that builds the message body from
        // data.
        val task: WXShareTask =
            when (type) {
                WXShareType.TEXT -> ShareTextTask(api, shareTo, data)
                WXShareType.IMAGE -> ShareImageTask(api, shareTo, data)
                WXShareType.MUSIC -> ShareMusicTask(api, shareTo, data)
                WXShareType.VIDEO -> ShareVideoTask(api, shareTo, data)
                WXShareType.WEB_PAGE -> ShareWebTask(api, shareTo, data)
                WXShareType.FILE -> ShareFileTask(api, shareTo, data)
            }
        // With a null callback nothing is stored, but the request is still sent.
        if (callback != null) shareCallbacks[task.taskId] = callback
        val api = task.api
        val req = SendMessageToWX.Req()
        req.transaction = task.taskId
        req.message = task.createMessage()
        // The scene comes from the task's shareTo; for example, Moment maps to the timeline scene.
        req.scene =
            when (task.shareTo) {
                WXShareTo.Friend -> SendMessageToWX.Req.WXSceneSession
                WXShareTo.Moment -> SendMessageToWX.Req.WXSceneTimeline
                WXShareTo.Favorites -> SendMessageToWX.Req.WXSceneFavorite
            }
        api.sendReq(req);
    }
}
