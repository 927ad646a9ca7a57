/*
 * Keeps the current user's login, basic, VIP and student info in memory and mirrors each one to a
 * key-value store as Gson JSON. The single lazily built instance loads all four entries in its
 * constructor. updateFromLogin rebuilds login and basic info from a server response, then calls
 * saveToCache. saveToCache also pushes the uid and token into UserSession and refreshes UserSync.
 * clearUserInfo empties memory, store and session alike, and can tell the weakly held observers
 * that the user is unbound.
 */
package com.cf.scan.user

import com.cf.scan.repo.cloud.bean.login.response.LoginResponseBean
import com.cf.scan.user.model.BasicInfo
import com.cf.scan.user.model.LoginInfo
import com.cf.scan.user.model.StudentInfo
import com.cf.scan.user.model.VipInfo

import java.lang.ref.WeakReference

import com.common.sync.UserSync
import com.google.gson.Gson
import app.ui.ids.AppConfig
import app.user.session.UserSession
import app.login3.LoginInfoCallback
import app.util2.AppLog
import app.storage.PrefsStore

/** The cache is read and written as `kvStore[key, default]` / `kvStore[key] = json` (null removes). */
private operator fun PrefsStore.get(key: String, default: String): String? = getString(key, default).ifEmpty { null }

private operator fun PrefsStore.set(key: String, value: String?) {
    if (value == null) mmkv.removeValueForKey(getKeyName(key)) else mmkv.encode(getKeyName(key), value)
}

class User {
    private constructor() {
        // Each entry is read with an empty default, which the get operator turns into null, so a
        // missing key leaves the field null without reaching Gson.
        loginInfo = kvStore[KEY_USER_LOGIN_INFO, ""]?.let {
            stateDispatcher.fromJson(it, LoginInfo::class.java)
        }
        basicInfo = kvStore[KEY_USER_BASIC_INFO, ""]?.let {
            stateDispatcher.fromJson(it, BasicInfo::class.java)
        }
        vipInfo = kvStore[KEY_USER_VIP_INFO, ""]?.let {
            stateDispatcher.fromJson(it, VipInfo::class.java)
        }
        studentInfo = kvStore[KEY_USER_STUDENT_INFO, ""]?.let {
            stateDispatcher.fromJson(it, StudentInfo::class.java)
        }
        AppLog.d(TAG, "CacheKey: $cacheName")
    }

    companion object {
        private const val TAG = "User"
        private const val KEY_USER_LOGIN_INFO = "key_user_login_info"
        private const val KEY_USER_BASIC_INFO = "key_user_basic_info"
        private const val KEY_USER_VIP_INFO = "key_user_vip_info"
        private const val KEY_USER_STUDENT_INFO = "key_user_student_info"

        /**
         * Renames the JVM getter of instance so it does not clash with the explicit getInstance()
         * below.
         */
        @get:JvmName("sharedInstance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { User() }

        @JvmStatic
        fun getInstance(): User = instance

        /** The login observers of the shared user (creating it on first use). */
        @JvmStatic
        fun stateObservers2() = instance.stateObservers

        /**
         * The login info, or an empty one (a not-logged-in user, as [notifyObservers] sends on
         * unbind) when there is none; never null.
         */
        @JvmStatic
        fun takeUnLogin(): LoginInfo? = instance.loginInfo ?: LoginInfo()
    }

    private val stateDispatcher = Gson()
    /**
     * Callbacks are held weakly. A collected one yields null from get() and is skipped by
     * notifyObservers, though its entry stays in the list.
     */
    val stateObservers: ArrayList<WeakReference<LoginInfoCallback>> by lazy {
        arrayListOf<WeakReference<LoginInfoCallback>>()
    }

    /**
     * Develop builds read and write a separate store, so their cached user never mixes with the
     * release one.
     */
    val cacheName: String = if(AppConfig.config?.isDevelop == true) "global_user_info_cache_debug" else "global_user_info_cache"
    val kvStore = PrefsStore(cacheName)

    var loginInfo: LoginInfo? = null
    var basicInfo: BasicInfo? = null
    var vipInfo: VipInfo? = null
    var studentInfo: StudentInfo? = null

    /**
     * Binding needs loginInfo to be set, since the bound branch dereferences it with !!. Unbinding
     * falls back to an empty LoginInfo.
     */
    fun notifyObservers(isBound: Boolean) {
        stateObservers.forEach {
            if(isBound) it.get()?.onBound(loginInfo!!) else it.get()?.onUnbound(loginInfo ?: LoginInfo())
        }
    }

    fun isStudent(): Boolean {
        studentInfo?.also {
            return it.isStudent
        }
        return false
    }

    /**
     * A user with no login info counts as a tourist, because a null isTourist defaults to 1.
     */
    fun isTourist(): Boolean {
        return (loginInfo?.isTourist ?: 1) == 1
    }

    /**
     * Only login and basic info are rebuilt here. vipInfo and studentInfo keep their previous
     * values and are saved unchanged.
     */
    fun updateFromLogin(resp: LoginResponseBean) {
        AppLog.d(TAG, "parse user info")
        // 更新登陆信息
        loginInfo = LoginInfo().also { loginInfo ->
            loginInfo.uid = resp.uid
            loginInfo.token = resp.token
            loginInfo.isTourist = resp.userInfo?.isTourist ?: 1
            loginInfo.isNewUser = resp.userInfo?.isNewUser ?: 0
            // Each bound flag becomes 1 whenever the response carries a wechat or mobile object,
            // whatever that object contains.
            loginInfo.isWeChatBound = if(resp.userInfo?.wechat == null) 0 else 1
            loginInfo.isMobileBound = if(resp.userInfo?.mobile == null) 0 else 1
        }
        // 更新基础信息
        basicInfo = BasicInfo().also { basicInfo ->
            basicInfo.registerTime = resp.userInfo?.registerTime
            basicInfo.avatar = resp.userInfo?.avatar
            basicInfo.nickname = resp.userInfo?.nick
            basicInfo.mobile = resp.userInfo?.mobile?.phone
            basicInfo.maskMobile = resp.userInfo?.mobile?.maskedMobile
            basicInfo.isMobileVerified = resp.userInfo?.mobile?.isVerified ?: 0
        }
        saveToCache()
    }

    /**
     * 保存用户信息至缓存
     * */
    fun saveToCache() {
        // With no login info, the session gets an empty uid and token.
        val uid = loginInfo?.uid ?: ""
        UserSession.accountId = uid
        UserSession.userToken = loginInfo?.token ?: ""

        UserSync.refresh()
        // 保存登陆信息
        kvStore[KEY_USER_LOGIN_INFO] = stateDispatcher.toJson(loginInfo)
        // 保存基础信息
        kvStore[KEY_USER_BASIC_INFO] = stateDispatcher.toJson(basicInfo)
        // 保存VIP信息
        kvStore[KEY_USER_VIP_INFO] = stateDispatcher.toJson(vipInfo)
        // 保存学生信息
        kvStore[KEY_USER_STUDENT_INFO] = stateDispatcher.toJson(studentInfo)
        // Gson writes a null field as the text "null", which is stored rather than removed.
        // Reading it back through fromJson gives null again.
        kvStore.flush()
    }

    /**
     * 清空用户信息
     * */
    fun clearUserInfo(notify: Boolean = true) {
        loginInfo = null
        basicInfo = null
        vipInfo = null
        studentInfo = null

        kvStore[KEY_USER_LOGIN_INFO] = null
        kvStore[KEY_USER_BASIC_INFO] = null
        kvStore[KEY_USER_VIP_INFO] = null
        kvStore[KEY_USER_STUDENT_INFO] = null
        kvStore.flush()

        UserSession.accountId = ""
        UserSession.userToken = ""

        UserSync.refresh()
        AppLog.i(TAG, "You just clear user info cache !")

        // Observers run after the store is flushed. Because loginInfo is now null, each one
        // receives a new empty LoginInfo.
        if(notify) {
            notifyObservers(isBound = false)
        }
    }
}
