/*
 * Wraps an Activity or Fragment behind three operations: request permissions, look up a Context
 * and check whether to show a rationale. The static factory picks the wrapper from the API level
 * and the activity type, so callers need not branch on either.
 */
package permission.host;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public abstract class PermissionHost<T> {

    /**
     * Public and mutable; subclasses read it directly to reach the wrapped object.
     */
    public T host;

    public PermissionHost(@NonNull T host) {
        this.host = host;
    }

    public abstract void requestPermissions(int requestCode, @NonNull String... permissions);

    public abstract Context getContext();

    public abstract boolean shouldShowRationale(@NonNull String perm);


    @NonNull
    public static PermissionHost<? extends Activity> create(Activity activity) {
        // Below API 23 permissions are granted at install time, so PreMarshmallowHost is returned
        // whatever the activity's type.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new PreMarshmallowHost<>(activity);
        }

        // AppCompatActivity is tested before the plain fallback because it is also an Activity;
        // with the order reversed this branch would never be reached.
        if(activity instanceof AppCompatActivity) {
            return new AppCompatActivityHost((AppCompatActivity) activity);
        }

        return new ActivityHost(activity);
    }
}
