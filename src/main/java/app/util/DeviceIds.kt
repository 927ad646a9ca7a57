/*
 * Reads device identifiers (Android ID, IMEI and the IMEI of SIM slot 1) through the shared
 * application context. Each getter caches a non-empty result in a private field and returns that
 * cached value on later calls. An empty result is not cached, so a failed or refused lookup is
 * retried on the next call. The IMEI getters return "" below Android O or without
 * READ_PHONE_STATE, and any exception from a lookup also becomes "".
 */
package app.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat

object DeviceIds {
    /**
     * "" is the "not yet known" marker; the cachedImei property can overwrite it from outside.
     */
    private var imei: String = ""

    /** The IMEI cached by getImei (or stored by a caller); "" when none. */
    var cachedImei: String
        get() = imei
        set(value) {
            imei = value
        }
    private var androidId: String = ""
    private var cachedText: String = ""

    /**
     * Looked up on every access, not stored, so it depends on AppContext already being set.
     */
    val telephonyManager: TelephonyManager @JvmName("telephonyManager") get() = AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    fun getTelephonyManager(): TelephonyManager = telephonyManager

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        if (!TextUtils.isEmpty(this.androidId)) {
            return this.androidId
        }
        // A null from Settings is stored as is and fails the isEmpty check, so the lookup runs
        // again next time.
        this.androidId = try {
            Settings.Secure.getString(AppContext.getContext().getContentResolver(), "android_id");
        } catch (e: Exception) {
            ""
        }
        return this.androidId
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    fun getImei(): String {
        if (!TextUtils.isEmpty(this.imei)) {
            return this.imei;
        }
        // The version check runs before the permission check, so on older releases the permission
        // is never queried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }
        if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        // The outer ?: turns a null IMEI into "", so the field always holds a non-null string.
        this.imei = try {
            this.telephonyManager?.imei
        } catch (e: Exception) {
            ""
        } ?:""
        return this.imei;
    }

    /**
     * IMEI of the second SIM slot, cached like getImei; "" when unavailable.
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getSecondaryId(): String {
        if (!TextUtils.isEmpty(this.cachedText)) {
            return this.cachedText
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ""
        }
        if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        this.cachedText = try {
            // Slot index 1 selects the second SIM slot, since slot indices start at 0.
            this.telephonyManager.getImei(1)
        } catch (e: Exception) {
            ""
        } ?: ""
        return this.cachedText
    }
}
