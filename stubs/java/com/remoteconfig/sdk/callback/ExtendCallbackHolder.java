// Stand-in for the cloud-config/push SDK (not in Maven Central): holds the app's ExtendCallback.
package com.remoteconfig.sdk.callback;

public class ExtendCallbackHolder {
    public static ExtendCallback callback;
}
