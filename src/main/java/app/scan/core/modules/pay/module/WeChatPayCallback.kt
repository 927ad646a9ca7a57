/*
 * Passes each WeChat Pay result to the matching PayModule handler and logs it first under
 * PayModule's tag. The request body, order response and web callback captured when the order was
 * created are passed through unchanged.
 */
package app.scan.core.modules.pay.module

import app.scan.convert.api.ConvertService
import app.util2.AppLog
import app.wechat.pay.WXPayCallback
import com.cf.scan.ocpa.OcpaReport
import com.cf.scan.repo.cloud.bean.pay.response.ResponsePayOrderBean
import com.cf.scan.wxapi.pay.WXPayResultCode

class WeChatPayCallback(
    private val owner: PayModule,
    private val orderInfo: String?,
    private val orderBean: ResponsePayOrderBean,
    private val callback: ConvertService.ConvertCallback?
) : WXPayCallback {

    override fun onSuccess() {
        AppLog.log(PayModule.TAG, "wechatPay success")
        owner.onPaySuccess(orderInfo, orderBean, callback)
        // Reported only on success, and only after PayModule has handled it.
        OcpaReport.report(4)
    }

    override fun onCancel() {
        AppLog.log(PayModule.TAG, "wechatPay cancel")
        owner.onPayCancel(orderInfo, orderBean, callback)
    }

    /**
     * errCode is only received, not passed on, so every error code ends in the same failure
     * handling.
     */
    override fun onError(errCode: WXPayResultCode) {
        AppLog.log(PayModule.TAG, "wechatPay error")
        owner.onPayFailed(orderInfo, orderBean, callback)
    }
}
