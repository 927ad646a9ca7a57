// Stand-in for the cloud-config/push SDK (not in Maven Central): the SDK's global settings.
package com.remoteconfig.sdk.env;

import android.content.Context;

public class CloudEnv {
    public static Context context;
    public static String channelId;
    public static String product;
    public static boolean enabled;
    public static boolean dataChangeEnabled;
}
