/*
 * Reads package, brand and locale values from the Android context and Build for status reports. A
 * null context gives an empty string rather than an exception, and an empty brand is reported as
 * "unknow".
 */
package app.net.stats;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * Device and app values put into the cloud-message/upgrade status reports.
 */
public class DeviceInfo {
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static String getBrand() {
        return TextUtils.isEmpty(Build.BRAND) ? "unknow" : Build.BRAND;
    }

    public static String getLanguage(Context context) {
        return context == null ? "" : context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getCountry(Context context) {
        return context == null ? "" : context.getResources().getConfiguration().locale.getCountry();
    }
}
