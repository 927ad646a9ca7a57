// Stand-in for the cloud-config/push SDK (not in Maven Central): the push service singleton.
// The stand-in has no push channel; getInstance() only creates the holder.
package com.remoteconfig.sdk.pull;

public class PushServiceHolder {
    private static final PushServiceHolder INSTANCE = new PushServiceHolder();

    public static PushServiceHolder getInstance() {
        return INSTANCE;
    }
}
