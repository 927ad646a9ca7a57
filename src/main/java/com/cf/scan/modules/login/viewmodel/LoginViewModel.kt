/*
 * Handles phone-number login, WeChat login and sending SMS verification codes, reporting each
 * outcome to the caller as an integer code (0 for success, small fixed codes for local validation
 * errors, otherwise the failure code from the callback). A successful SMS send stores its response
 * and starts a 60-tick countdown. A later phone login reads the stored response's type, so the
 * send should come first. The countdown subscription is kept in a field so that onCleared can
 * dispose it.
 */
package com.cf.scan.modules.login.viewmodel

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.login3.BindCallback
import app.cloud.invite.CloudApiProvider
import app.modules.login.validation.PhoneValidator
import app.login.verification.CountdownConsumer
import app.wechat.auth.WXAuthCallback
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.login.request.SendSMSCodeReqBean
import com.cf.scan.repo.cloud.bean.login.response.SendSMSCodeRespBean
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior
import com.cf.scan.user.model.LoginType
import com.cf.scan.wxapi.WXApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class LoginViewModel : ViewModel() {
    /**
     * startCountdown sets this to COUNTDOWN; none of the code here sets it back to NORMAL.
     */
    val loginStatus = MutableLiveData<LoginStatus>()
    /**
     * None of the methods here write this directly; startCountdown passes this view model and the
     * counter to CountdownConsumer.
     */
    val countdown = MutableLiveData<Long>()
    private var countdownDisposable: Disposable? = null  // 倒计时的订阅

    private var lastSmsResponse: SendSMSCodeRespBean? = null // 请求验证码生成的最后一个 SendSMSCodeRespBean，用于登录请求参数中的 type

    override fun onCleared() {
        super.onCleared()
        // Stops the interval if the view model is cleared before the 60 ticks finish.
        countdownDisposable?.dispose()
    }

    fun observeStatus(owner: LifecycleOwner, observer: Observer<LoginStatus>) {
        loginStatus.observe(owner, observer)
    }

    fun observeCountdown(owner: LifecycleOwner, observer: Observer<Long>) {
        countdown.observe(owner, observer)
    }

    /**
     * Checks run in a fixed order and the first failure wins: agreement (8), empty phone (1),
     * empty code (3), then phone format (2). No request is sent unless all of them pass.
     */
    fun loginWithPhone(phoneNum: String, verificationCode: String, checkAgree: Boolean = true, callBack: (Int) -> Unit) {
        if (!checkAgree) {
            callBack(8) // 未同意
            return
        }

        if (TextUtils.isEmpty(phoneNum)) {
            callBack(1) // 电话号码为空
            return
        }
        if (TextUtils.isEmpty(phoneNum)) {
            callBack(1) // 电话号码为空
            return
        }
        if (TextUtils.isEmpty(verificationCode)) {
            callBack(3) // 验证码为空
            return
        }

        if (!PhoneValidator.isValid(phoneNum)) {
            callBack(2) // 手机号格式错误
            return
        }
        // The callback is stored on the shared UserBehavior instance before bindAccount runs. A
        // later login call replaces it, so only the latest caller is notified.
        val userBehavior = UserBehavior.instance
        // Falls back to an empty string when no SMS send has succeeded yet.
        val type = lastSmsResponse?.type ?: ""
        userBehavior.loginCallback = object : BindCallback {
            override fun onSuccess() {
                callBack.invoke(0) // 成功
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                callBack.invoke(errCode) // 失败
            }
        }
        userBehavior.bindAccount(userBehavior.buildLoginRequest(LoginType.MOBILE, verificationCode, phoneNum, type))
    }


    fun loginWithWeChat(callBack: (Int) -> Unit) {
        WXApi.instance.authorize(object : WXAuthCallback {
            override fun onSuccess() {
                callBack.invoke(0) // 成功
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                callBack.invoke(errCode) // 失败
            }
        })
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNum 需要发送验证码的手机号
     * @param callBack 回调
     */
    @SuppressLint("CheckResult")
    fun sendSmsCode(phoneNum: String, callBack: (Int) -> Unit) {
        if (TextUtils.isEmpty(phoneNum)) {
            callBack(1) // 电话号码为空
            return
        }

        if (!PhoneValidator.isValid(phoneNum)) {
            callBack(2) // 手机号格式错误
            return
        }

        // The same request bean is used both to pick the API through CloudApiProvider and as the
        // request body.
        SendSMSCodeReqBean(phoneNum, true).apply {
            CloudApiProvider.createApi(this).sendSMSCode(this)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // If respCommon is null, callBack is not invoked at all.
                        it.respCommon?.let { respCommon ->
                            when (respCommon.ret) {
                                0 -> {
                                    // Stored before the countdown starts, so a phone login made
                                    // after this send uses this response's type.
                                    lastSmsResponse = it
                                    startCountdown()
                                    callBack.invoke(0) // 成功
                                }
                                else -> {
                                    callBack.invoke(5) // 失败
                                }
                            }
                        }
                    }, {
                        // A transport or parsing error reports the same code 5 as a non-zero ret.
                        callBack.invoke(5) // 失败
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun startCountdown() {
        val counter = Ref.LongRef()
        counter.element = 60L
        loginStatus.value = LoginStatus.COUNTDOWN
        // interval(0, 1s) emits 0 at once and then one value per second; take(60) stops it after
        // 60 values, the last one about 59 seconds in.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CountdownConsumer(this, counter))
    }

    enum class LoginStatus {
        NORMAL,
        COUNTDOWN // 正在倒计时
    }

    companion object {
        val TAG = LoginViewModel::class.java.simpleName
    }

    /**
     * Returns true only when neither flag equals 0. A null loginInfo gives null != 0, which is
     * true for both checks, so the result is true.
     */
    fun needsBinding(): Boolean {
        val isWeChatBound = User.instance.loginInfo?.isWeChatBound != 0
        val isMobileBound = User.instance.loginInfo?.isMobileBound != 0
        val result = isWeChatBound && isMobileBound
        return result
    }

}
