/*
 * Adapts an AppCompatActivity to the permission host contract through TypedHost. Requests and
 * rationale checks go to ActivityCompat, and the activity serves as both the host and the Context.
 */
package permission.host;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class AppCompatActivityHost extends TypedHost<AppCompatActivity> {

    public AppCompatActivityHost(AppCompatActivity host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        // The outcome is delivered to the activity's own onRequestPermissionsResult with this same
        // requestCode.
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
