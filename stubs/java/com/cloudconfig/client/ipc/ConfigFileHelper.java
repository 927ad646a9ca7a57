// Stand-in for the cloud-config SDK (not in Maven Central): reads values of the pulled cloud config.
// The stand-in holds no pulled data, so getString answers the caller's default. Values from a later
// stand-in server would be looked up here by (sectionId, section, key).
package com.cloudconfig.client.ipc;

import android.content.Context;
import android.content.ServiceConnection;

public class ConfigFileHelper {
    public static ServiceConnection connection;
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static String getString(int sectionId, String section, String key, String defValue) {
        return defValue;
    }
}
