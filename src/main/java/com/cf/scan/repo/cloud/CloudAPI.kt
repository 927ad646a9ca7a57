/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method maps to one request
 * and returns an RxJava Observable of the parsed response. Every call except getSrvTime is a POST
 * whose @Body object is turned into the request body by the Retrofit converter. Paths that start
 * with "/" are absolute, so they replace any path on the base URL, while the other paths are
 * resolved under the base URL's path. Many calls send a bare RequestBaseBean, so they carry only
 * the shared "common" block and no fields of their own.
 */
package com.cf.scan.repo.cloud

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.repo.cloud.bean.adcfg.AdCfgReq
import com.cf.scan.repo.cloud.bean.adcfg.AdCfgResp
import com.cf.scan.repo.cloud.bean.config.request.DoDeducePermissionCountRequestBean
import com.cf.scan.repo.cloud.bean.config.request.GetPermissionRequestBean
import com.cf.scan.repo.cloud.bean.config.response.DoDeducePermissionCountResponseBean
import com.cf.scan.repo.cloud.bean.config.response.GetPermissionResponseBean
import com.cf.scan.repo.cloud.bean.coupon.request.ReceiveCouponRequestBean
import com.cf.scan.repo.cloud.bean.coupon.response.CouponResponseBean
import com.cf.scan.repo.cloud.bean.talrotor.request.DoConvertRequestBean
import com.cf.scan.repo.cloud.bean.talrotor.request.QueryProgressRequestBean
import com.cf.scan.repo.cloud.bean.talrotor.response.DoConvertResponseBean
import com.cf.scan.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import com.cf.scan.repo.cloud.bean.feedback.RequestFeedbackBean
import com.cf.scan.repo.cloud.bean.feedback.RequestInvoiceBean
import com.cf.scan.repo.cloud.bean.invite.response.FreeVipData
import com.cf.scan.repo.cloud.bean.invite.response.ObtainedVipData
import com.cf.scan.repo.cloud.bean.invite.response.SentVipData
import com.cf.scan.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.scan.repo.cloud.bean.login.request.SendSMSCodeReqBean
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.repo.cloud.bean.login.response.SendSMSCodeRespBean
import com.cf.scan.repo.cloud.bean.logout.request.UnbindReqBean
import com.cf.scan.repo.cloud.bean.logout.response.UnbindRespBean
import com.cf.scan.repo.cloud.bean.ocr.request.CosTokenRequestBean
import com.cf.scan.repo.cloud.bean.ocr.request.OcrRequestBean
import com.cf.scan.repo.cloud.bean.ocr.response.CosResponseBean
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.scan.repo.cloud.bean.pay.request.RequestPayOrderBean
import com.cf.scan.repo.cloud.bean.pay.response.ResponsePayOrderBean
import com.cf.scan.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import com.cf.scan.repo.cloud.bean.student.StudentInfoResp
import com.cf.scan.repo.cloud.bean.student.StudentReq
import com.cf.scan.repo.cloud.bean.student.StudentReqVerify
import com.cf.scan.repo.cloud.bean.translate.request.TranslateReqBean
import com.cf.scan.repo.cloud.bean.translate.response.TranslateCfg
import com.cf.scan.repo.cloud.bean.translate.response.TranslateResult
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CloudAPI {

    /**
     * The absolute "/scannersvc/..." path keeps this call and every other "/scannersvc" call under
     * that prefix, whatever path the base URL has.
     */
    @POST("/scannersvc/vip/get_permission")
    fun getPermission(@Body getPermissionRequestBean: GetPermissionRequestBean): Observable<GetPermissionResponseBean>

    @POST("/scannersvc/vip/do_deduce_permission_count")
    fun doDeducePermissionCount(@Body doDeducePermissionCountRequestBean: DoDeducePermissionCountRequestBean): Observable<DoDeducePermissionCountResponseBean>


    /**
     * Relative path, so this call goes under the base URL's path; login, bind and touristLogin all
     * take LoginRequestBean and return LoginResponseBean.
     */
    @POST("user/login")
    fun login(@Body payload: LoginRequestBean): Observable<LoginResponseBean>

    /**
     * Logout, destroyAccount and userReset send only the common block and get back only the
     * resp_common envelope.
     */
    @POST("user/logout")
    fun logout(@Body payload: RequestBaseBean): Observable<ResponseBaseBean>

    @POST("user/destroy")
    fun destroyAccount(@Body payload: RequestBaseBean): Observable<ResponseBaseBean>

    @POST("user/reset")
    fun userReset(@Body payload: RequestBaseBean): Observable<ResponseBaseBean>

    /**
     * Returns the same type as login, so the code that reads a login result can read this one too.
     */
    @POST("user/get_info")
    fun getUserInfo(@Body payload: RequestBaseBean): Observable<LoginResponseBean>

    @POST("user/v2/bind")
    fun bind(@Body payload: LoginRequestBean): Observable<LoginResponseBean>

    @POST("user/v2/tourist_login")
    fun touristLogin(@Body payload: LoginRequestBean): Observable<LoginResponseBean>

    /**
     * The Alipay call and getPayOder below share RequestPayOrderBean and ResponsePayOrderBean;
     * only the endpoint path differs.
     */
    @POST("/scannersvc/alipay/pre_order")
    fun getAliPayOder(@Body payload: RequestPayOrderBean): Observable<ResponsePayOrderBean>

    @POST("/scannersvc/payment/wx/pre_order")
    fun getPayOder(@Body payload: RequestPayOrderBean): Observable<ResponsePayOrderBean>

    @POST("vip/get_info")
    fun getVipInfo(@Body payload: RequestBaseBean): Observable<VipInfoResp>

    /**
     * The only GET, with no request body, so no common block or token is sent in the body here.
     */
    @GET("time")
    fun getSrvTime(): Observable<SrvTimeResponseBean>

    @POST("student/get_info")
    fun getStudentInfo(@Body payload: RequestBaseBean): Observable<StudentInfoResp>


    @POST("/scannersvc/ocr/do_general_ocr")
    fun doGeneralOcr(@Body payload: OcrRequestBean): Observable<OcrResponseBean>

    /**
     * Absolute path under "/scannersvc", like the OCR call above.
     */
    @POST("/scannersvc/transport/get_temp_token")
    fun getTempCosToken(@Body payload: CosTokenRequestBean): Observable<CosResponseBean>

    /**
     * Feedback is posted to the generic "submit_kv" endpoint, and its reply holds only the base
     * envelope.
     */
    @POST("/scannersvc/common/submit_kv")
    fun feedback(@Body payload: RequestFeedbackBean): Observable<ResponseBaseBean>

    @POST("invoice/submit")
    fun requestInvoice(@Body payload: RequestInvoiceBean): Observable<ResponseBaseBean>


    /**
     * Student request and verify each take their own bean but return only the base envelope, so
     * the caller learns only the result in resp_common.
     */
    @POST("student/do_request")
    fun requestStudent(@Body payload: StudentReq): Observable<ResponseBaseBean>

    @POST("student/do_verify")
    fun verifyStudent(@Body payload: StudentReqVerify): Observable<ResponseBaseBean>

    /**
     * sendUnbindSMSCode below needs only the common block, while the unbind call itself takes
     * UnbindReqBean.
     */
    @POST("user/unbind")
    fun unbind(@Body payload: UnbindReqBean): Observable<UnbindRespBean>

    @POST("sms/unbind_send_code")
    fun sendUnbindSMSCode(@Body payload: RequestBaseBean): Observable<ResponseBaseBean>

    @POST("sms/send_code")
    fun sendSMSCode(@Body payload: SendSMSCodeReqBean): Observable<SendSMSCodeRespBean>

    /**
     * getUnreceivedCoupon and receiveCoupon both use the "/scannersvc/coupon/v1" prefix; receiving
     * returns only the base envelope.
     */
    @POST("/scannersvc/coupon/v1/get_unreceived_coupon")
    fun getUnreceivedCoupon(@Body payload: RequestBaseBean): Observable<CouponResponseBean>

    @POST("/scannersvc/coupon/v1/receive_coupon")
    fun receiveCoupon(@Body payload: ReceiveCouponRequestBean): Observable<ResponseBaseBean>

    /**
     * The three "usergrowth" queries each send only the common block and each return a different
     * data type.
     */
    @POST("usergrowth/query_vip_pop_tips")
    fun queryVipPop(@Body payload: RequestBaseBean): Observable<ObtainedVipData>

    @POST("usergrowth/query_send_vipcards")
    fun getSentVipData(@Body payload: RequestBaseBean): Observable<SentVipData>

    @POST("usergrowth/query_inivte_users")
    fun getFreeVipData(@Body payload: RequestBaseBean): Observable<FreeVipData>

    /**
     * queryAdCfg and subtractAdCount take the same AdCfgReq, so one bean can be built and used for
     * both calls.
     */
    @POST("watchad/get_ad_info")
    fun queryAdCfg(@Body payload: AdCfgReq): Observable<AdCfgResp>

    @POST("watchad/sub_count")
    fun subtractAdCount(@Body payload: AdCfgReq): Observable<ResponseBaseBean>

    /**
     * The translate config call sends only the common block, while submitTranslate takes
     * TranslateReqBean.
     */
    @POST("translate/config")
    fun queryTranslateCfg(@Body payload: RequestBaseBean): Observable<TranslateCfg>

    @POST("translate/submit")
    fun submitTranslate(@Body payload: TranslateReqBean): Observable<TranslateResult>

    /**
     * doConvert and queryProgress share the "/scannersvc/doc" prefix but use separate request and
     * response types.
     */
    @POST("/scannersvc/doc/do_convert")
    fun doConvert(@Body payload: DoConvertRequestBean): Observable<DoConvertResponseBean>

    @POST("/scannersvc/doc/query_progress")
    fun queryProgress(@Body payload: QueryProgressRequestBean): Observable<QueryProgressResponseBean>

}
