/*
 * Adapts an androidx Fragment as a permission host by routing requests and rationale checks
 * through the fragment itself, so results come back to that fragment.
 */
package permission.host;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class FragmentHost extends TypedHost<Fragment> {

    public FragmentHost(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        host.requestPermissions(permissions, requestCode);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is detached, so callers get a null Context
        // then.
        return host.getActivity();
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return host.shouldShowRequestPermissionRationale(perm);
    }
}
