/*
 * Receives WeChat SDK requests and responses for a host activity and routes each response to the
 * callback registered for it. Any incoming request or response finishes the activity if it is
 * still referenced. Pay, auth and share callbacks are looked up in WXApi's maps by extData, state
 * and transaction, and removed at lookup, so a repeated response with the same key finds none. A
 * successful auth passes its code to UserBehavior.login, with a WXAuthDelegate installed as
 * bindCallback.
 */
package app.wechat

import android.app.Activity
import app.util2.AppLog
import app.wechat.auth.WXAuthCallback
import app.wechat.pay.WXPayCallback
import app.wechat.share.WXShareCallback
import com.cf.scan.user.UserBehavior
import com.cf.scan.user.model.LoginType
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.pay.WXPayResultCode
import com.cmcm.notemaster.R
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.lang.ref.WeakReference

class WXApiEventDelegate(val activity: Activity) : IWXAPIEventHandler {

  val activityRef = WeakReference(activity)

  override fun onReq(req: BaseReq?) {
    activityRef.get()?.apply {
      finish()
    }
  }

  override fun onResp(resp: BaseResp?) {
    // A null response has a null errCode and so maps to wx_errcode_unknown; the chosen text is
    // only logged.
    val errorMsg = when(resp?.errCode) {
      BaseResp.ErrCode.ERR_OK -> R.string.wx_errcode_success
      BaseResp.ErrCode.ERR_USER_CANCEL -> R.string.wx_errcode_cancel
      BaseResp.ErrCode.ERR_AUTH_DENIED -> R.string.wx_errcode_deny
      BaseResp.ErrCode.ERR_UNSUPPORT -> R.string.wx_errcode_unsupported
      else -> R.string.wx_errcode_unknown
    }
    // The activity is finished before any dispatch, even when resp is null.
    activityRef.get()?.apply {
      AppLog.logger.log("WXAPIEventDelegate.onResp", getString(errorMsg))
      finish()
    }
    if (resp == null) return
    when(resp.type) {
      ConstantsAPI.COMMAND_PAY_BY_WX -> {
        val wxApi = (resp as PayResp)
        val api = WXApi.instance
        AppLog.logger.log("WXApi#onPayResp", Gson().toJson(resp))
        val callback = api.payCallbacks.remove(wxApi.extData) as WXPayCallback?
        when (wxApi.errCode) {
          BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onCancel()
          BaseResp.ErrCode.ERR_COMM -> callback?.onError(WXPayResultCode.WX_ERROR)
          BaseResp.ErrCode.ERR_OK -> callback?.onSuccess()
        }
      }
      ConstantsAPI.COMMAND_SENDAUTH -> {
        val wxApi = WXApi.instance
        val authResp = (resp as SendAuth.Resp)
        AppLog.logger.log("WXApi#onAuthResp", Gson().toJson(resp))
        val callback = wxApi.authCallbacks.remove(authResp.state) as WXAuthCallback?
        val behavior = UserBehavior.instance
        // A cancelled or denied auth carries no code: report it instead of logging in.
        val code: String = authResp.code ?: run {
          callback?.onFailure(authResp.errCode, authResp.errStr)
          // Returning here also skips the share handling below.
          return
        }
        // Assigned before login starts, so a result reported through bindCallback reaches this
        // request's auth callback.
        behavior.bindCallback = WXAuthDelegate(callback)
        behavior.addDisposable(behavior.login(LoginType.WECHAT, code))
      }
    }
    // share responses carry the share task id as transaction
    val transaction: String = resp.transaction ?: ""
    // Only ids starting with wxshare_, the prefix used by every Share task's generateTaskId, are
    // handled as share results; an empty transaction is ignored.
    if (transaction.isNotEmpty()) {
      if (transaction.startsWith("wxshare_")) {
        val wxApi = WXApi.instance
        AppLog.logger.log("WXApi#onShareResp", Gson().toJson(resp))
        val callback = wxApi.shareCallbacks.remove(resp.transaction) as WXShareCallback?
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
          callback?.onSuccess()
        } else {
          callback?.onFailure(resp.errCode, resp.errStr ?: "")
        }
      }
    }
  }

}
