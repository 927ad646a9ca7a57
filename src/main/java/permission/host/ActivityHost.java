/*
 * Adapts a plain platform Activity to the PermissionHost contract. Each call goes to the
 * ActivityCompat helpers, which choose the right platform path for the running API level.
 */
package permission.host;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class ActivityHost extends PermissionHost<Activity> {

    public ActivityHost(Activity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        // ActivityCompat takes the permission array before the request code, the reverse of this
        // method's argument order.
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }

    @Override
    public Context getContext() {
        return host;
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
    }
}
