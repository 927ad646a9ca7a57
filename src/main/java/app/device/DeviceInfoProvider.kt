/*
 * Supplies the DeviceInfo values from shared state. Device identifiers come from DeviceIds, with
 * the cached OAID used when they are blank. Session fields come from UserSession, with null turned
 * into an empty string. The flags and the app version are fixed values. getDeviceId reads and
 * writes DeviceIds.cachedImei, so its result depends on earlier calls and on the phone-state
 * permission.
 */
package app.device

import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.info.DeviceInfo
import app.oaid.OaidHelper
import app.user.session.UserSession
import app.util.AppContext
import app.util.DeviceIds

class DeviceInfoProvider : DeviceInfo {

    override val isLogEnabled: Boolean
        get() = true


    override val isEmulator: Boolean
        get() = false

    override fun getDeviceId(): String {
        // The IMEI is read once and cached; a blank result falls back to the OAID.
        var imei: String
        // An empty cached value counts as absent, so the IMEI is read again on every call until a
        // non-empty one has been stored.
        if (!TextUtils.isEmpty(DeviceIds.cachedImei)) {
            imei = DeviceIds.cachedImei
        } else if (ContextCompat.checkSelfPermission(AppContext.get(), "android.permission.READ_PHONE_STATE")
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Nothing is cached without the permission, so a call made after the permission is
            // granted still reads the IMEI.
            imei = ""
        } else {
            try {
                val manager = DeviceIds.getTelephonyManager()
                imei = manager.deviceId ?: ""
            } catch (e: Exception) {
                imei = ""
            }
            DeviceIds.cachedImei = imei
        }
        // isBlank also catches a whitespace-only IMEI; it is cached as non-empty, yet every call
        // still returns the OAID.
        return if (imei.isBlank()) OaidHelper.oaidCache else imei
    }

    override fun getSuperFlag(): String {
        // Each session getter maps a null value to an empty string rather than passing null on.
        return UserSession.superFlag ?: ""
    }

    override fun getChannelId(): String {
        return UserSession.getChannelId() ?: ""
    }

    override fun getBuildVersion(): String {
        return UserSession.getBuildVersion() ?: ""
    }

    override fun getAppVersion(): String {
        return "1.0.1.059"
    }

    override fun getShareLevel(): Int {
        return UserSession.shareLevel
    }

    override fun getSrcChannel(): String {
        return UserSession.srcChannel ?: ""
    }

    override fun getOrigin(): String {
        return UserSession.origin ?: ""
    }

    override fun getAccountId(): String {
        return UserSession.accountId ?: ""
    }

    override fun getAndroidId(): String {
        return DeviceIds.getAndroidId()
    }

    override fun getSecondaryDeviceId(): String {
        val id = DeviceIds.getSecondaryId()
        return if (id.isBlank()) OaidHelper.oaidCache else id
    }
}
