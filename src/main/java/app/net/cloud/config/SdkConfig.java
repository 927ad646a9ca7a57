/*
 * Static getters that read their sources on every call, so each request gets the current locale,
 * version, channel and package.
 */
package app.net.cloud.config;

import java.util.Locale;

import app.cloud.invite.CloudApiProvider;
import app.net.cloud.env.AppContextHolder;
import app.util.DeviceIds;

/**
 * App values of the cloud-message/upgrade requests: locale, version, channel and package, with the
 * device id from DeviceIds.
 */
public class SdkConfig {
    /**
     * Public and non-final, so another provider can be assigned. The default reads the Android id
     * from DeviceIds on each call.
     */
    public static IdProvider idProvider = new IdProvider() {
        @Override
        public String getXaid() {
            return DeviceIds.INSTANCE.getAndroidId();
        }
    };

    /** e.g. "zh_CN". */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getVersion() {
        return CloudApiProvider.INSTANCE.getClientVersion();
    }

    public static String getChannel() {
        return CloudApiProvider.INSTANCE.getClientCn();
    }

    public static String getPackageName() {
        // Returns an empty package name until AppContextHolder.context is set, instead of
        // throwing.
        return AppContextHolder.context == null ? "" : AppContextHolder.context.getPackageName();
    }
}
