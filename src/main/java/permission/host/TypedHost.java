/*
 * An abstract PermissionHost layer that adds only a constructor; AppCompatActivityHost and
 * FragmentHost extend it.
 */
package permission.host;

import androidx.annotation.NonNull;

public abstract class TypedHost<T> extends PermissionHost<T> {

    public TypedHost(@NonNull T host) {
        super(host);
    }
}
