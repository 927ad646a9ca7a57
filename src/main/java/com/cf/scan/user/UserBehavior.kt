/*
 * Runs the account session for this app: tourist, fast and bound logins against the cloud API,
 * logout or unbind follow-up, and refreshes of the user, VIP and student info held in
 * User.instance. Requests run on the cloud executor or the IO scheduler, and their results are
 * applied on the main thread. A login chain goes login response → applyLoginResponse → VIP fetch →
 * applyVipInfo. One shared loginState and loginCallback tie the chains together: startLogin
 * refuses to start unless the state is IDLE. notifyLoginResult fires the callback once, clears it,
 * resets the state to IDLE and publishes the result to LoginStateObservable.
 */
package com.cf.scan.user

import android.annotation.SuppressLint
import app.util2.AppLog
import com.cf.scan.repo.cloud.CloudAPIBuilder
import app.cloud.invite.CloudRequests
import app.stats.VipStatusEvent
import app.login3.BindCallback
import app.login3.UnbindCallback
import com.cf.scan.ocpa.OcpaReport
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.repo.cloud.bean.login.request.LoginRequestBean
import com.cf.scan.repo.cloud.bean.login.request.Mobile
import com.cf.scan.repo.cloud.bean.login.request.Wx
import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.repo.cloud.bean.vip.response.VipInfoResp
import com.cf.scan.user.model.LoginState
import com.cf.scan.user.model.LoginType
import com.cf.scan.user.model.StudentInfo
import com.cf.scan.user.model.VipInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.LazyThreadSafetyMode

/**
 * A single shared instance is reached through Companion.instance, because the constructor is
 * private.
 */
class UserBehavior private constructor() {

    /**
     * Becomes LOGINING once a login or bind chain has been subscribed, and is set back to IDLE
     * only by notifyLoginResult.
     */
    var loginState: LoginState = LoginState.IDLE

    /**
     * Holds the callback for one attempt. A login restarted with startLogin(null) reports only
     * through LoginStateObservable.
     */
    var loginCallback: BindCallback? = null

    /** The name the WeChat auth path uses for [loginCallback]. */
    var bindCallback: BindCallback?
        get() = loginCallback
        set(value) { loginCallback = value }

    /**
     * Collects the subscriptions handed in through addDisposable.
     */
    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun startLogin(callback: BindCallback?) {
        // A call made while another login runs is dropped without storing its callback, so that
        // caller gets no direct result.
        if (loginState != LoginState.IDLE) {
            AppLog.i(TAG, "another user login task executing, ignore...")
            return
        }

        loginCallback = callback

        val loginInfo = User.instance.loginInfo
        // Both uid and token must be non-blank for fast login. For example, uid "u" with a blank
        // token falls back to tourist login.
        if (loginInfo != null && !loginInfo.uid.isNullOrBlank()
            && !loginInfo.token.isNullOrBlank()) {
            // 快速登录
            val fastLoginBean = buildLoginRequest(LoginType.FAST)
            // Success is signalled inside applyLoginResponse, not by the subscriber. The
            // subscriber only turns an error at any step, such as a failed VIP or user info fetch,
            // into a failure with code -1.
            CloudAPIBuilder.build(fastLoginBean).login(fastLoginBean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { applyLoginResponse(it) }
                .observeOn(Schedulers.io())
                .flatMap { CloudRequests.fetchVipInfo() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { applyVipInfo(it) }
                .observeOn(Schedulers.io())
                .flatMap { CloudRequests.fetchUserInfo() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> notifyLoginResult(false, -1, e.message) })
            // The state is set after subscribing. startLogin is therefore blocked until
            // notifyLoginResult runs at the end of this chain.
            loginState = LoginState.LOGINING
        } else {
            // 游客登录
            val touristLoginBean = buildLoginRequest(LoginType.TOURIST)
            // Unlike the fast path, this chain ends after the VIP request. The subscriber does
            // nothing with that answer.
            CloudRequests.touristLogin(touristLoginBean)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { applyLoginResponse(it) }
                .observeOn(Schedulers.io())
                .flatMap { CloudRequests.fetchVipInfo() }
                .subscribe({ }, { e -> notifyLoginResult(false, -1, e.message) })
            loginState = LoginState.LOGINING
        }
    }

    @SuppressLint("CheckResult")
    fun fetchUserInfo(callback: UnbindCallback?): Disposable {
        // The caller owns the returned Disposable. A non-zero user info answer reaches the
        // callback through onFailure right away.
        return CloudRequests.fetchUserInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loginResp ->
                val code = loginResp.respCommon?.ret ?: -1
                if (code == 0) {
                    User.instance.updateFromLogin(loginResp)
                } else {
                    callback?.onFailure(code, loginResp.respCommon?.msg)
                }
            }.observeOn(Schedulers.io())
            // The VIP info is refreshed either way; onSuccess follows only a user info answer of 0.
            .flatMap { loginResp -> CloudRequests.fetchVipInfo().map { it to ((loginResp.respCommon?.ret ?: -1) == 0) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (vipResp, userInfoOk) ->
                applyVipInfo(vipResp)
                // For a user info answer of, say, 40001002, onFailure has already fired in
                // doOnNext, so onSuccess is skipped here.
                if (userInfoOk) callback?.onSuccess()
            }, { e ->
                AppLog.e(TAG, "failed to reload user info")
                callback?.onFailure(-1, e.message)
            })
    }

    @SuppressLint("CheckResult")
    fun handleCloudResponse(execute: Observable<ResponseBaseBean>, callback: UnbindCallback?) {
        // Local user info is cleared before the server answers, so it is gone even if the request
        // then fails.
        User.instance.clearUserInfo(false)
        // Whatever the outcome, startLogin(null) follows, but it only proceeds if loginState is
        // IDLE at that moment.
        execute.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val loginResp = response
                val code = loginResp.respCommon?.ret ?: -1
                if (code == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(code, loginResp.respCommon?.msg)
                }
                // 执行登录
                startLogin(null)
            }, { e ->
                callback?.onFailure(-1, e.message)
                // 执行登录
                startLogin(null)
            })
    }

    /** The name ProfileActivity uses for [handleCloudResponse]. */
    fun logoutWithRx(execute: Observable<ResponseBaseBean>, callback: UnbindCallback?) =
        handleCloudResponse(execute, callback)

    /** Binds the account of [loginType] with the authorization [code] (WeChat auth). */
    fun login(loginType: LoginType, code: String): Disposable =
        bindAccount(buildLoginRequest(loginType, code))

    @SuppressLint("CheckResult")
    fun bindAccount(bean: LoginRequestBean): Disposable {
        // There is no IDLE check here, unlike startLogin. LOGINING is set on every call.
        val disposable = Observable.create<Boolean> { emitter ->
            AppLog.i(TAG, "read tourist login info")
            val loginInfo = User.instance.loginInfo
            // The cache counts only if both uid and token are non-empty.
            val result = !loginInfo?.uid.isNullOrEmpty() && !loginInfo?.token.isNullOrEmpty()
            emitter.onNext(result)
        }.subscribeOn(Schedulers.io()) // 调度器，保证在IO线程执行该方法
            .observeOn(Schedulers.io()) // 保证下一步在IO线程执行
            .flatMap { hasTokenCache -> // 如果没有缓存，再请求生成
                if (!hasTokenCache) {
                    AppLog.i(TAG, "no local cache user login info, request tourist login")
                    val request = buildLoginRequest(LoginType.TOURIST)
                    CloudRequests.touristLogin(request)
                } else { // 生成临时的loginResp
                    // A fake success response stands in for the tourist login, so the rest of the
                    // chain can treat both cases alike.
                    val commonBean = ResponseBaseBean.RespCommonBean()
                    commonBean.ret = 0
                    // This marker lets the next step tell the fake response apart from a server
                    // answer.
                    commonBean.msg = "com.cf.scan.tourist.cache"
                    val loginResp = LoginResponseBean()
                    loginResp.respCommon = commonBean
                    Observable.just(loginResp)
                }
            }.doOnNext { loginResp -> // 游客的登录结果
                // create from cache will be ret = 0, msg = "com.cf.scan.tourist.cache"
                val common = loginResp.respCommon
                // With cached uid and token, ret 0 plus the marker skips saving. With no cache, a
                // tourist answer of ret 0 and any other msg is saved and observers are told.
                if (common != null && common.ret == 0 && common.msg != "com.cf.scan.tourist.cache") {
                    // 真实获取到用户信息，save
                    User.instance.updateFromLogin(loginResp)
                    User.instance.notifyObservers(true)
                } else {
                    AppLog.i(TAG, "ignore this resp since it's create from cache")
                }
            }.flatMap { loginResp -> // 触发绑定请求
                if (loginResp.respCommon?.ret == 0) {
                    AppLog.i(TAG, "request account binding, type: ${bean.loginType}")
                    // The bind request uses the caller's bean, for example a WECHAT bean carrying
                    // the auth code.
                    CloudAPIBuilder.build(bean).bind(bean)
                        .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                } else {
                    Observable.error<LoginResponseBean>(IllegalStateException("failed to fetch tourist uid/token"))
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { loginResp -> // 存入绑定信息
                applyLoginResponse(loginResp)
                if (loginResp.respCommon?.ret == 0) {
                    AppLog.i(TAG, "bind account success")
                    // The report call runs only on a successful bind.
                    OcpaReport.report(2)
                } else {
                    Observable.error<String>(IllegalStateException("failed to bind account, type: ${bean.loginType}"))
                }
            }.observeOn(Schedulers.io()) // 获取vip信息
            .flatMap {
                AppLog.i(TAG, "[bindImpl] ready to fetch vip info")
                // The VIP refresh runs on the IO scheduler.
                CloudRequests.fetchVipInfo()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vipResp -> // 存入vip信息
                AppLog.i(TAG, "[bindImpl] fetch vip info succeed")
                applyVipInfo(vipResp)
            }, { e ->
                AppLog.e(TAG, "bind account error occur, loginType: ${bean.loginType}, errMsg: ${e.message}")
                // Any error in the chain ends the attempt here with code -1 and the exception
                // message.
                notifyLoginResult(false, -1, e.message)
            })
        loginState = LoginState.LOGINING
        return disposable
    }

    @SuppressLint("CheckResult")
    fun fetchStudentInfo(callback: UnbindCallback?) {
        val reqBean = RequestBaseBean()
        // After a successful login this is called with a null callback, so its result only updates
        // the cache.
        CloudAPIBuilder.build(reqBean).getStudentInfo(reqBean)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ studentInfo ->
                val code = studentInfo.respCommon?.ret ?: -1
                if (code == 0) {
                    val user = User.instance
                    AppLog.i("User", "parse student info")
                    // Only these four fields are copied from the response, and the result is
                    // persisted with saveToCache.
                    val info = StudentInfo()
                    info.isStudent = studentInfo.isStudent
                    info.createTime = studentInfo.createTime
                    info.expireTime = studentInfo.expireTime
                    info.isExpired = studentInfo.isExpired
                    user.studentInfo = info
                    user.saveToCache()
                    callback?.onSuccess()
                } else {
                    callback?.onFailure(code, studentInfo.respCommon?.msg)
                }
            }, { e ->
                callback?.onFailure(-1, e.message)
            })
    }

    fun applyVipInfo(vipResp: VipInfoResp) {
        val code = vipResp.respCommon?.ret ?: -1
        // On a non-zero answer only a log line is written, and the previously stored vipInfo
        // stays.
        if (code == 0) {
            AppLog.i(TAG, "fetch vip info succeed")
            val user = User.instance
            AppLog.i("User", "parse vip info")
            val info = VipInfo()
            // isVip and level both take vipType. If vipInfo is missing on a ret of 0, the user is
            // stored as non-VIP with zero or empty fields.
            info.isVip = vipResp.vipInfo?.vipType ?: 0
            info.level = vipResp.vipInfo?.vipType ?: 0
            info.expireTime = vipResp.vipInfo?.expireTime ?: 0L
            info.payTimes = vipResp.vipInfo?.payTimes ?: 0
            info.vipPackage = vipResp.vipInfo?.vipPackage ?: ""
            user.vipInfo = info
            user.saveToCache()
        } else {
            AppLog.e(TAG, "failed to fetch vip info: $code, ${vipResp.respCommon?.msg}")
        }
    }

    /**
     * 通用业务处理
     */
    fun applyLoginResponse(loginResp: LoginResponseBean) {
        // If respCommon is null this throws. Inside the Rx chains that throw becomes an onError,
        // which is reported as failure -1.
        val common = loginResp.respCommon!! // 不应该为空
        when (common.ret) {
            0 -> { // 登录成功
                User.instance.updateFromLogin(loginResp)
                User.instance.notifyObservers(true)
                // 上报vip状态
                val payTimes = User.instance.vipInfo?.payTimes ?: 0
                VipStatusEvent().apply {
                    addLoginType()
                    addUserType()
                    addBindState()
                    addVipStatus()
                    addParam("pay_times", payTimes)
                    addParam("version", 1)
                    report()
                }
                // This call runs before fetchStudentInfo, so callers hear of success without
                // waiting for student data.
                notifyLoginResult(true, 0, "")
                // 请求学生信息
                fetchStudentInfo(null)
            }
            40001002 -> {
                // notifyLoginResult must come before startLogin. It resets loginState to IDLE, and
                // without that the restart below would be ignored.
                User.instance.notifyObservers(false)
                notifyLoginResult(false, 40001002, "token expired")
                User.instance.clearUserInfo(false) // else the expired token is retried for ever
                startLogin(null)
            }
            // Unlike the expired-token case, local user info is kept and no new login is started.
            6103501 -> {
                notifyLoginResult(false, 6103501, "account destroyed")
            }
            else -> {
                notifyLoginResult(false, common.ret, common.msg)
            }
        }
    }

    fun notifyLoginResult(success: Boolean, code: Int, msg: String?) {
        if (success) {
            loginCallback?.onSuccess()
        } else {
            loginCallback?.onFailure(code, msg)
        }
        loginCallback = null
        loginState = LoginState.IDLE
        // On success the code published is always 0, whatever code was passed. For example, (true,
        // 0, "") becomes the pair 0 to "".
        LoginStateObservable.results.onNext(if (success) 0 to msg else code to msg)
    }

    /**
     * Latest login result (code 0 = success) for [observeLoginState] subscribers; a new subscriber
     * gets the last result at once.
     */
    object LoginStateObservable {
        /**
         * Being a BehaviorSubject, it replays the latest pair to each new subscriber, so one
         * subscribing after a login still gets that result.
         */
        internal val results = BehaviorSubject.create<Pair<Int, String?>>()

        fun subscribe(callback: UnbindCallback): Disposable = results.subscribe { (code, msg) ->
            if (code == 0) callback.onSuccess() else callback.onFailure(code, msg)
        }
    }

    /**
     * TOURIST and FAST carry only the type value. WECHAT puts code into the authorization code.
     * MOBILE puts phone, code and captcha into the mobile bean's phone, code and type.
     */
    fun buildLoginRequest(loginType: LoginType, code: String? = "",
                          phone: String? = "", captcha: String? = ""): LoginRequestBean {
        val bean = LoginRequestBean()
        bean.loginType = loginType.value

        val wxBean: Wx
        val mobileBean: Mobile
        when (loginType) {
            LoginType.TOURIST -> {
            }
            LoginType.WECHAT -> {
                wxBean = Wx()
                wxBean.authorizationCode = code
                bean.wx = wxBean
            }
            LoginType.FAST -> {
            }
            LoginType.MOBILE -> {
                mobileBean = Mobile()
                mobileBean.phone = phone
                mobileBean.code = code
                mobileBean.type = captcha
                bean.mobile = mobileBean
            }
            else -> {
            }
        }
        return bean
    }

    companion object Companion {

        private const val TAG = "UserBehavior"

        /**
         * The instance is created on first access, under a lock, so concurrent callers share one
         * object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserBehavior() }

        /**
         * Login results as they happen: onSuccess after a login/bind succeeds, onFailure with the
         * code otherwise. The subscription holds until disposed.
         */
        @JvmStatic
        fun observeLoginState(): LoginStateObservable = LoginStateObservable
    }
}
