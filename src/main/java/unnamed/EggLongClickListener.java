/*
 * Handles long presses on an EggActivity's info rows. Kinds 0 to 3 each read one TextView from the
 * binding (uid, token, channel, device), strip that row's label prefix and copy the remaining text
 * to the clipboard through the activity's companion helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.cf.scan.modules.dev.EggActivity;

public final class EggLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public EggLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                EggActivity activity = (EggActivity) target;
                TextView tvUid = activity.getBinding().tvUid;
                // checkNotNullExpressionValue throws NullPointerException, naming the binding
                // field, if the view is null.
                Intrinsics.checkNotNullExpressionValue(tvUid, "binding.tvUid");
                // replace removes every occurrence of the prefix, not just a leading one; for
                // example, the text "uid: 42" is copied as "42".
                EggActivity.Companion.copyToClipboard(activity, tvUid.getText().toString().replace("uid: ", ""));
                // Returning true marks the long press as consumed, so no ordinary click follows
                // it.
                return true;
            }
            case 1: {
                EggActivity activity = (EggActivity) target;
                TextView tvToken = activity.getBinding().tvToken;
                Intrinsics.checkNotNullExpressionValue(tvToken, "binding.tvToken");
                // Same prefix stripping as kind 0, using the "token: " label.
                EggActivity.Companion.copyToClipboard(activity, tvToken.getText().toString().replace("token: ", ""));
                return true;
            }
            case 2: {
                EggActivity activity = (EggActivity) target;
                TextView tvChannel = activity.getBinding().tvChannel;
                Intrinsics.checkNotNullExpressionValue(tvChannel, "binding.tvChannel");
                // The "channel: " label is stripped in the same way before copying.
                EggActivity.Companion.copyToClipboard(activity, tvChannel.getText().toString().replace("channel: ", ""));
                return true;
            }
            case 3: {
                EggActivity activity = (EggActivity) target;
                TextView tvDevice = activity.getBinding().tvDevice;
                Intrinsics.checkNotNullExpressionValue(tvDevice, "binding.tvDevice");
                // The "device: " label is stripped in the same way before copying.
                EggActivity.Companion.copyToClipboard(activity, tvDevice.getText().toString().replace("device: ", ""));
                return true;
            }
            default:
                // Kinds outside 0 to 3 throw NullPointerException.
                throw null;
        }
    }
}
