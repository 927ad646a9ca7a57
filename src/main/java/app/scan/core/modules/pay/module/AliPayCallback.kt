/*
 * Passes the result of an Alipay payment to the owning PayModule, along with the request body, the
 * order response and the web callback that were captured when the order was created.
 */
package app.scan.core.modules.pay.module

import app.scan.core.alipay.AliPayListener
import app.scan.convert.api.ConvertService
import com.cf.scan.ocpa.OcpaReport
import com.cf.scan.repo.cloud.bean.pay.response.ResponsePayOrderBean

class AliPayCallback(
    private val owner: PayModule,
    private val orderInfo: String?,
    private val orderBean: ResponsePayOrderBean,
    private val callback: ConvertService.ConvertCallback?
) : AliPayListener {

    override fun onSuccess() {
        owner.onPaySuccess(orderInfo, orderBean, callback)
        // Reported only on success, and only after PayModule has handled it.
        OcpaReport.report(4)
    }

    override fun onCancel() {
        owner.onPayCancel(orderInfo, orderBean, callback)
    }

    /**
     * resultStatus and resultInfo are not passed on, so every Alipay failure is handled the same
     * way.
     */
    override fun onFailed(resultStatus: String, resultInfo: String) {
        owner.onPayFailed(orderInfo, orderBean, callback)
    }
}
