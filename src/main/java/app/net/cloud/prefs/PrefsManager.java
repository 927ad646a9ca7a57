/*
 * Lazy singleton over one private preferences file. getInstance is synchronized, so concurrent
 * first calls still build one instance. AppContextHolder.context must be set before the first
 * call, because the constructor reads the preferences through it.
 */
package app.net.cloud.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.cloud.env.AppContextHolder;

/** Preferences of the cloud-message/upgrade requests (backup host lists "dns" and "dns_cn"). */
public class PrefsManager {
    private static PrefsManager instance;

    public final SharedPreferences prefs;

    private PrefsManager(Context context) {
        prefs = context.getSharedPreferences("cloud_msg_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager(AppContextHolder.context);
        }
        return instance;
    }
}
