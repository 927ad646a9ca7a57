// Stand-in for the cloud-config/push SDK (not in Maven Central): holds the app's pull/push callback.
package com.remoteconfig.sdk.callback;

import com.remoteconfig.sdk.pull.PullCallback;

public class PushCallbackHolder {
    public static PullCallback callback;
}
