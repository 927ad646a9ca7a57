// Stand-in for the cloud-config SDK (not in Maven Central): reacts to locale changes
// (the real one re-pulls the config; the stand-in has nothing to re-pull).
package com.ijinshan.cloudconfig.deepcloudconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EnvChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
