/*
 * Implementations answer each value on request. The interface keeps no state, so callers decide
 * when each value is read and whether to keep it.
 */
package app.info

/**
 * Device and install facts the reporting/cloud layers ask for.
 */
interface DeviceInfo {
    val isLogEnabled: Boolean
    val isEmulator: Boolean
    fun getDeviceId(): String
    fun getSuperFlag(): String
    fun getChannelId(): String
    fun getBuildVersion(): String
    fun getAppVersion(): String
    fun getShareLevel(): Int
    fun getSrcChannel(): String
    fun getOrigin(): String
    fun getAccountId(): String
    fun getAndroidId(): String
    fun getSecondaryDeviceId(): String
}
