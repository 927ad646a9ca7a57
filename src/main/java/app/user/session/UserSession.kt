/*
 * Process-wide account state. Most fields are loaded once from the user_account store when the
 * object initializes, getters read under the object's lock, and setters update memory before
 * persisting through putPreference. Channel id and build version are resolved lazily, falling back
 * from memory to the store to a bundled asset.
 */
package app.user.session

import android.text.TextUtils
import app.file.FileUtils
import app.storage.PrefsStore
import app.util.AppContext

/**
 * 用户会话单例：账号相关字段持久化在 user_account 偏好存储中，读写时加锁。
 */
object UserSession {

    private const val KEY_ACCOUNT_ID = "accountID"
    private const val KEY_SUPER = "super"
    private const val KEY_ORIGIN = "origin"
    private const val KEY_SOURCE_CHANNEL = "srcChannel"
    private const val KEY_USER_TOKEN = "userToken"
    private const val KEY_CHANNEL_ID = "channel_id"
    private const val KEY_SHARE_LEVEL = "shareLevel"
    private const val KEY_USER_TEST_SERVER = "userTestServer"
    private const val KEY_BIND_USER_TYPE = "bind_user_type"

    private val prefs = PrefsStore("user_account")

    var accountId: String? = prefs.getString(KEY_ACCOUNT_ID, "")
        get() = synchronized(this) { field }
        set(value) {
            // The old value is swapped out under the lock, so the first-login check below compares
            // against the value this call actually replaced.
            val previous = synchronized(this) {
                val old = field
                field = value
                old
            }
            // 首次写入非空账号时记录 first_login_time
            if (TextUtils.isEmpty(previous) && !TextUtils.isEmpty(value)) {
                val store = PrefsStore("user_account")
                store.mmkv.putString(store.keyName("first_login_time"), value)
                store.checkInitialized()
            }
            putPreference(KEY_ACCOUNT_ID, value)
        }

    val superFlag: String? = prefs.getString(KEY_SUPER, "")
        get() = synchronized(this) { field }

    val origin: String? = prefs.getString(KEY_ORIGIN, "")
        get() = synchronized(this) { field }

    val srcChannel: String? = prefs.getString(KEY_SOURCE_CHANNEL, "")
        get() = synchronized(this) { field }

    var userToken: String? = prefs.getString(KEY_USER_TOKEN, "")
        get() = synchronized(this) { field }
        set(value) {
            // Unlike accountId, the token is persisted inside the lock, so memory and store are
            // written in one locked step.
            synchronized(this) {
                field = value
                putPreference(KEY_USER_TOKEN, value)
            }
        }

    private var channelId: String? = prefs.getString(KEY_CHANNEL_ID, "")

    val shareLevel: Int = prefs.getInt(KEY_SHARE_LEVEL, 0)
        get() = synchronized(this) { field }

    private var buildVersion: String? = ""

    init {
        prefs.getBoolean(KEY_USER_TEST_SERVER, false)
        prefs.getInt(KEY_BIND_USER_TYPE, 0)
        // Calls getBuildVersion once at init, so a non-empty asset value is cached before first
        // use.
        getBuildVersion()
    }

    /**
     * Opens a fresh PrefsStore for each write and calls checkInitialized after putString. The
     * accountId setter and getChannelId repeat this sequence inline.
     */
    fun putPreference(key: String, value: String?) {
        val store = PrefsStore("user_account")
        store.mmkv.putString(store.keyName(key), value)
        store.checkInitialized()
    }

    fun getBuildVersion(): String? {
        if (TextUtils.isEmpty(buildVersion)) {
            buildVersion = FileUtils.FileHelper.readAsset(AppContext.holder.getContext(), "bv")
            // An empty or missing asset leaves the cache at "", so the next call reads the asset
            // again.
            if (TextUtils.isEmpty(buildVersion)) {
                buildVersion = ""
            }
        }
        return buildVersion
    }

    fun getChannelId(): String? {
        if (TextUtils.isEmpty(channelId)) {
            val store = PrefsStore("user_account")
            channelId = store.getString(KEY_CHANNEL_ID, "")
            if (TextUtils.isEmpty(channelId)) {
                channelId = FileUtils.FileHelper.readAsset(AppContext.holder.getContext(), "cn")
                if (TextUtils.isEmpty(channelId)) {
                    channelId = ""
                }
                // Whatever the asset gave, even "", is written back to the store.
                store.mmkv.putString(store.keyName(KEY_CHANNEL_ID), channelId)
                store.checkInitialized()
            }
        }
        // 去掉末尾的一个换行符
        return channelId?.run {
            // Only one trailing newline is removed: "abc\n" becomes "abc", while "abc\n\n" becomes
            // "abc\n".
            if (isNotEmpty() && this[length - 1] == '\n') substring(0, length - 1) else this
        }
    }
}
