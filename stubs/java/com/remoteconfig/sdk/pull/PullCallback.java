// Stand-in for the cloud-config/push SDK (not in Maven Central): told when a config pull ends.
package com.remoteconfig.sdk.pull;

public interface PullCallback {
    /** @param success whether the pull got a config; @param data the raw config text (may be null) */
    void onPullResult(boolean success, String data);
}
