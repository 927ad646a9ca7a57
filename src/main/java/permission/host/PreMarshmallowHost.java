/*
 * Serves as the host below API 23, where no runtime requests are made. Requesting throws
 * IllegalStateException, and the rationale check is always false.
 */
package permission.host;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class PreMarshmallowHost<T> extends PermissionHost<T> {

    public PreMarshmallowHost(@NonNull T host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public Context getContext() {
        // Only Activity and androidx Fragment hosts are recognised. An Activity is itself a
        // Context, while a Fragment's Context is null when it is detached; any other host type
        // throws IllegalStateException.
        if(host instanceof Activity) {
            return (Context) host;
        }
        else if(host instanceof Fragment) {
            return ((Fragment) host).getContext();
        }
        throw new IllegalStateException("Unknown host: " + host);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return false;
    }
}
