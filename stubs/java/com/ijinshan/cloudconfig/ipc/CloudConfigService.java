// Stand-in for the cloud-config SDK (not in Maven Central): the service other processes bind to
// for config data. The stand-in returns a plain Binder.
package com.ijinshan.cloudconfig.ipc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class CloudConfigService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
