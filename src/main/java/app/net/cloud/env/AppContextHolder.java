/*
 * context is a static field set from outside. getVersion reads the installed versionCode and gives
 * 0 when the lookup fails or throws at runtime, a null context included.
 */
package app.net.cloud.env;

import android.content.Context;
import android.content.pm.PackageManager;

/** Application context of the cloud-message/upgrade requests and the app's version code. */
public class AppContextHolder {
    public static Context context;

    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
