// Stand-in for the cloud-config SDK (not in Maven Central): told when the pulled config data changed
// (the stand-in keeps no data, so there is nothing to reload).
package com.ijinshan.cloudconfig.deepcloudconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CloudDataChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
