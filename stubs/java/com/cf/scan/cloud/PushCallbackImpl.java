// Stand-in for the app's cloud-config SDK glue (the SDK is not in Maven Central): told when a
// config pull ends; the result is only logged.
package com.cf.scan.cloud;

import android.util.Log;

import com.remoteconfig.sdk.pull.PullCallback;

public class PushCallbackImpl implements PullCallback {
    @Override
    public void onPullResult(boolean success, String data) {
        Log.d("PushCallbackImpl", "cloud config pull success=" + success);
    }
}
