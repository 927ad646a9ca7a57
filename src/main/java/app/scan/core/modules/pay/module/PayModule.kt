/*
 * Starts a VIP purchase through WeChat Pay or Alipay for a web page and reports how it ends.
 * convert picks a launcher by method name. Each launcher asks the server for an order on the cloud
 * executor, then hands the order to the payment SDK on the main thread with a callback object.
 * WeChatPayCallback and AliPayCallback send the SDK result back into onPaySuccess, onPayCancel or
 * onPayFailed. Each of these shows a toast, posts a "cf_pay_result" event, answers the web
 * callback with JSON ResultData and calls reportPayResult. The Activity is held through a
 * SoftReference, so each use checks it for null first.
 */
package app.scan.core.modules.pay.module

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.scan.core.alipay.AliPayRunnable
import app.scan.core.alipay.AliPayTask
import app.cloud.invite.CloudApiProvider
import app.event.EventBusHelper
import app.scan.util.json.JsonUtil
import app.scan.convert.api.ConvertService
import app.stats.OpenVipProcessEvent
import app.util2.AppLog
import app.util2.ToastUtils
import app.wechat.pay.WXPayTask
import com.cf.scan.modules.tabmine.VipServiceDialog
import com.cf.scan.modules.web.model.ResultData
import com.cf.scan.modules.web.model.WebParams
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.pay.request.AliReq
import com.cf.scan.repo.cloud.bean.pay.request.OrderParams
import com.cf.scan.repo.cloud.bean.pay.request.RequestPayOrderBean
import com.cf.scan.repo.cloud.bean.pay.request.WxReq
import com.cf.scan.repo.cloud.bean.pay.response.ResponsePayOrderBean
import com.cf.scan.user.UserBehavior
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.pay.WXPayResultCode
import com.cmcm.notemaster.R
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.SoftReference

class PayModule(@JvmField var activityRef: SoftReference<Activity>) : ConvertService {

    /**
     * Read from the launching Activity's intent under the extra "web_param". It stays null when
     * the Activity was already reclaimed, had no intent or lacked the extra. Its source goes into
     * every pay report, with 0 used when it is null.
     */
    @JvmField
    var params: WebParams? = null

    /**
     * Runs once at construction, so params reflects the intent as it was at that moment.
     */
    init {
        val activity = activityRef.get()
        if (activity != null) {
            val intent = activity.intent
            if (intent != null) {
                params = intent.getParcelableExtra("web_param")
            }
        }
    }

    /**
     * The web page gets code -1 with message "cancel". Failures also use -1, so only the message
     * tells the two apart. The stats report uses result 2.
     */
    fun onPayCancel(body: String?, responsePayOrderBean: ResponsePayOrderBean, callback: ConvertService.ConvertCallback?) {
        ToastUtils.showToast(R.string.common_pay_cancle)
        EventBusHelper.postEvent("cf_pay_result", false)
        callback?.onResult(JsonUtil.toJson(ResultData(-1, "cancel")))
        reportPayResult(2, body, responsePayOrderBean)
    }

    /**
     * Also called when the server refuses to create an order, in which case responsePayOrderBean
     * is that refused response. The stats report uses result 3.
     */
    fun onPayFailed(body: String?, responsePayOrderBean: ResponsePayOrderBean, callback: ConvertService.ConvertCallback?) {
        ToastUtils.showToast(R.string.common_pay_failed)
        EventBusHelper.postEvent("cf_pay_result", false)
        callback?.onResult(JsonUtil.toJson(ResultData(-1, "failed")))
        reportPayResult(3, body, responsePayOrderBean)
    }

    /**
     * Refreshes user info first, then notifies listeners and the web page before any stats are
     * reported.
     */
    fun onPaySuccess(body: String?, responsePayOrderBean: ResponsePayOrderBean, callback: ConvertService.ConvertCallback?) {
        ToastUtils.showToast(R.string.common_pay_success)
        UserBehavior.instance.fetchUserInfo(null)
        EventBusHelper.postEvent("cf_pay_result", true)
        callback?.onResult(JsonUtil.toJson(ResultData(0, "success")))
        val payTime = responsePayOrderBean.payTime
        // Runs only when payTime is exactly 0 and the Activity is still alive. A null payTime
        // skips it.
        if (payTime != null && payTime == 0) {
            val activity = activityRef.get()
            if (activity != null && !activity.isFinishing) {
                VipServiceDialog(activity, 5, 0).show()
                // Passing 4 as wxCode makes this report's action 4 instead of the body's "action".
                // The report on the next line still runs, so this case sends two success reports.
                reportPayResult(1, body, responsePayOrderBean, "", 4)
            }
        }
        reportPayResult(1, body, responsePayOrderBean)
    }

    /**
     * Builds a VIP process stats event from the JSON request body and the order response. Any
     * exception is caught and printed, and the report is dropped. This happens with a null body,
     * since JSONObject("") throws. It also happens when wxCode is -1 and the body has no "action"
     * or a non-integer one.
     */
    fun reportPayResult(result: Int, body: String?, responsePayOrderBean: ResponsePayOrderBean, reason: String = "", wxCode: Int = -1) {
        try {
            val source = params?.source ?: 0
            val messageObject = JSONObject(body ?: "")
            // optInt reads a missing payType as 0. So payType 1 gives 10, and any other value
            // gives 20. A non-empty couponIds then adds 1: payType 1 with coupons gives 11.
            var payWay = if (messageObject.optInt("payType") == 1) {
                10
            } else {
                20
            }
            val couponIds = messageObject.optString("couponIds")
            if (couponIds.isNotEmpty()) {
                payWay++
            }

            // Any wxCode other than -1 overrides the body's action.
            val actionCode = if (wxCode == -1) messageObject.get("action") as Int else wxCode

            val payTime = responsePayOrderBean.payTime ?: 0
            // On success the reported count is one more than payTime, so payTime 2 reports 3.
            // Other results report payTime unchanged, and a null payTime is read as 0.
            val finalPayTime = if (result == 1) payTime + 1 else payTime

            val price = responsePayOrderBean.price ?: 0

            val orderId = responsePayOrderBean.orderId ?: ""

            OpenVipProcessEvent.reportVipProcess(
                pay_result = result,
                pay_type = payWay,
                fail_detail = reason,
                pay_money = price,
                order_id = orderId,
                source = source,
                pay_times = finalPayTime,
                action = actionCode
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both launchers return an empty string at once, and the real outcome arrives later through
     * callback. An unknown method name starts nothing and returns null.
     */
    override fun convert(context: Context, method: String, paramJson: String?, callback: ConvertService.ConvertCallback?): String? {
        val launcher = when (method) {
            "wechatPay" -> WechatPayLauncher()
            "aliPay" -> AliPayLauncher()
            else -> null
        }
        return launcher?.launch(context, paramJson, callback)
    }

    /**
     * Only clears the shared flag. An order request or payment already under way keeps running and
     * still calls back.
     */
    override fun cancel() {
        isPaying = false
    }

    override fun getTaskId(): String {
        return "payModule"
    }

    inner class WechatPayLauncher : ConvertService.ConvertLauncher {

        @SuppressLint("CheckResult")
        override fun launch(context: Context, paramJson: String?, callback: ConvertService.ConvertCallback?): String {
            // Set before anything else in launch, and within this class it is cleared only by
            // cancel.
            isPaying = true

            val requestBean = RequestPayOrderBean()
            val orderParams = OrderParams()
            orderParams.scene = "vip_pay"
            orderParams.extraInfo = paramJson
            requestBean.orderParams = orderParams
            val wxReq = WxReq()
            wxReq.tradeType = "app"
            requestBean.wxReq = wxReq
            // A null paramJson becomes "", and JSONObject throws on that, so paramJson must be a
            // JSON object or launch throws before any request is sent.
            val couponIds = JSONObject(paramJson ?: "").optString("couponIds", "")
            // Empty pieces are dropped, so "3,,7" becomes ["3", "7"]. An absent couponIds gives an
            // empty list, because splitting "" yields one empty element that the filter removes.
            requestBean.couponIds = couponIds.split(",").filter { it.isNotEmpty() }
            // Only a success consumer is given, so an error from the order request reaches neither
            // onPayFailed nor the web callback.
            CloudApiProvider.createApi(requestBean).getPayOder(requestBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { responsePayOrderBean ->
                    if (responsePayOrderBean.respCommon?.ret == 0) {
                        val json = Gson().toJson(responsePayOrderBean.wxResp)
                        AppLog.log(TAG, json)
                        val api = WXApi.instance
                        val payCallback = WeChatPayCallback(this@PayModule, paramJson, responsePayOrderBean, callback)
                        // When WeChat is missing, only a toast is shown. No result handler runs,
                        // and the web callback gets no answer.
                        if (!api.wxApi.isWXAppInstalled()) {
                            // "Please install WeChat first"
                            ToastUtils.showToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1")
                        } else {
                            val payTask = WXPayTask(api.wxApi, json, payCallback)
                            // The callback is keyed by the same transaction value that the request
                            // carries below as both transaction and extData.
                            api.callbackMap[payTask.transaction] = payCallback
                            // 570425345 is the lowest WeChat API level that supports payment
                            if (!(payTask.wxApi.isWXAppInstalled() && payTask.wxApi.getWXAppSupportAPI() >= 570425345)) {
                                payTask.callback?.onError(WXPayResultCode.WX_UNSUPPORTED)
                            } else {
                                val payJson = try {
                                    JSONObject(payTask.payParams)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    payTask.callback?.onError(WXPayResultCode.INVALID_PARAMS)
                                    // Leaves only the subscribe lambda, so no payment request is
                                    // sent.
                                    return@subscribe
                                }
                                // A missing package is filled with "Sign=WXPay" before the check
                                // below, so package never counts as missing.
                                if (payJson.optString("package").isNullOrEmpty()) {
                                    payJson.put("package", "Sign=WXPay")
                                }
                                // Every prepay field is required by WeChat
                                val invalidParams = payJson.optString("appid").isNullOrEmpty() ||
                                        payJson.optString("partnerid").isNullOrEmpty() ||
                                        payJson.optString("prepayid").isNullOrEmpty() ||
                                        payJson.optString("package").isNullOrEmpty() ||
                                        payJson.optString("noncestr").isNullOrEmpty() ||
                                        payJson.optString("timestamp").isNullOrEmpty() ||
                                        payJson.optString("sign").isNullOrEmpty()
                                if (invalidParams) {
                                    payTask.callback?.onError(WXPayResultCode.INVALID_PARAMS)
                                } else {
                                    val payReq = PayReq()
                                    payReq.appId = payJson.optString("appid")
                                    payReq.partnerId = payJson.optString("partnerid")
                                    payReq.prepayId = payJson.optString("prepayid")
                                    payReq.packageValue = payJson.optString("package")
                                    payReq.nonceStr = payJson.optString("noncestr")
                                    payReq.timeStamp = payJson.optString("timestamp")
                                    payReq.sign = payJson.optString("sign")
                                    payReq.transaction = payTask.transaction
                                    payReq.extData = payReq.transaction
                                    payTask.wxApi.sendReq(payReq)
                                }
                            }
                        }
                    } else {
                        AppLog.log(TAG, "get order failed ret = ${responsePayOrderBean.respCommon?.ret}")
                        // The refused order response is passed on as the order bean, so the
                        // failure report takes its price and order id from it.
                        onPayFailed(paramJson, responsePayOrderBean, callback)
                    }
                }

            // Returns before the order request finishes. The payment goes on asynchronously.
            return ""
        }
    }

    /**
     * Follows the same steps as WechatPayLauncher, but requests an Alipay order and runs the
     * Alipay SDK on a new thread.
     */
    inner class AliPayLauncher : ConvertService.ConvertLauncher {

        @SuppressLint("CheckResult")
        override fun launch(context: Context, body: String?, callback: ConvertService.ConvertCallback?): String {
            isPaying = true

            val requestBean = RequestPayOrderBean()
            val orderParams = OrderParams()
            orderParams.scene = "vip_pay"
            orderParams.extraInfo = body
            requestBean.orderParams = orderParams
            val aliReq = AliReq()
            aliReq.tradeType = "app"
            requestBean.aliReq = aliReq
            val couponIds = JSONObject(body ?: "").optString("couponIds", "")
            requestBean.couponIds = couponIds.split(",").filter { it.isNotEmpty() }
            CloudApiProvider.createApi(requestBean).getAliPayOder(requestBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { responsePayOrderBean ->
                    if (responsePayOrderBean.respCommon?.ret == 0) {
                        val orderInfo = responsePayOrderBean.orderInfo
                        val activity = activityRef.get()
                        // If the order string is null or the Activity has been reclaimed, nothing
                        // more happens and the web callback gets no answer.
                        if (orderInfo != null && activity != null) {
                            val payCallback = AliPayCallback(this@PayModule, body, responsePayOrderBean, callback)
                            val payTask = AliPayTask(activity, payCallback)
                            // A plain new thread runs the payment off the main thread, and
                            // AliPayCallback carries its result.
                            Thread(AliPayRunnable(payTask, orderInfo)).start()
                        }
                    } else {
                        AppLog.log(TAG, "get order failed ret = ${responsePayOrderBean.respCommon?.ret}")
                        onPayFailed(body, responsePayOrderBean, callback)
                    }
                }

            return ""
        }
    }

    companion object {
        /**
         * Also used as the log tag by WeChatPayCallback.
         */
        @JvmField
        val TAG: String = PayModule::class.java.simpleName

        /**
         * Lives in the companion object, so a single flag is shared by every PayModule instance.
         */
        @JvmField
        var isPaying = false
    }
}
