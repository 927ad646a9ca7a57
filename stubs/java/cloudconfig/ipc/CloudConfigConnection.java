// Stand-in for the cloud-config SDK (not in Maven Central): connection to CloudConfigService.
package cloudconfig.ipc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class CloudConfigConnection implements ServiceConnection {
    public IBinder service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
