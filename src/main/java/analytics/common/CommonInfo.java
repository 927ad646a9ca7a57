/*
 * Collects the values every analytics record carries. The constructor reads the app context,
 * channel and account id once; the getters give the platform code, sub-version, app version and
 * the current language.
 */
package analytics.common;

import android.content.ContentValues;
import android.content.Context;

import java.util.Locale;

import app.user.session.UserSession;
import app.util.AppContext;

/**
 * Values shared by every analytics record (platform, versions, channel, language, user id).
 * commonValues is filled on first use by the parser and then reused.
 */
public class CommonInfo {
    public ContentValues commonValues;
    public Context context;
    public String channel;
    public String uid;

    /**
     * Each lookup has its own try, so a failing session still leaves the context set. A throw from
     * either session call resets both channel and uid to empty strings.
     */
    public CommonInfo() {
        try {
            context = AppContext.context;
        } catch (Throwable e) {
            context = null;
        }
        try {
            channel = UserSession.INSTANCE.getChannelId();
            uid = UserSession.INSTANCE.getAccountId();
        } catch (Throwable e) {
            channel = "";
            uid = "";
        }
    }

    /** 1 = Android. */
    public short getPlatformCode() {
        return 1;
    }

    public short getSubVersion() {
        return 0;
    }

    /** Version code of the app (1.0.1.059). */
    public int getAppVersion() {
        return 1001059;
    }

    public String getLanguage() {
        // Read on every call, so a change of the default locale shows in later records.
        return Locale.getDefault().getLanguage();
    }
}
