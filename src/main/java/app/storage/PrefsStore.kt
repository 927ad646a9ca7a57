package app.storage

import com.tencent.mmkv.MMKV

class PrefsStore(private val sectionName: String) {
    companion object {
        fun getDefault(): PrefsStore {
            // Throws until instance has been assigned.
            return instance;
        }

        lateinit var instance: PrefsStore
    }

    fun getKeyName(key: String): String {
        // Keys are prefixed with the section, e.g. section "user" and key "token" give
        // "user_token", so sections can share one store.
        return "${sectionName}_${key}";
    }

    // Other names callers use for the key builder.
    fun keyName(key: String): String = getKeyName(key)
    fun buildKey(key: String): String = getKeyName(key)
    fun keyOf(key: String): String = getKeyName(key)
    fun getKey(key: String): String = getKeyName(key)
    fun key(key: String): String = getKeyName(key)

    /**
     * Every section uses the same default MMKV instance, opened in multi-process mode.
     */
    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)

    // Other names callers use for the same store, written to with raw (already built) keys.
    @JvmField
    val storage: MMKV = mmkv
    @JvmField
    val editor: MMKV = mmkv
    @JvmField
    val preferences: MMKV = mmkv

    fun getString(key: String, default: String): String {
        return mmkv.decodeString(getKeyName(key), default)
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(getKeyName(key), value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return mmkv.decodeBool(getKeyName(key), default)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(getKeyName(key), value)
    }

    fun getInt(key: String, default: Int): Int {
        return mmkv.decodeInt(getKeyName(key), default)
    }

    fun getLong(key: String, default: Long): Long {
        return mmkv.decodeLong(getKeyName(key), default)
    }

    fun apply() {
        mmkv.apply()
    }

    // Other names callers use to persist; MMKV stores every write at once.
    fun commit() = apply()
    fun save() = apply()
    fun sync() = apply()
    fun flush() = apply()
    fun checkInitialized() = apply()
}
