package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cf.scan.modules.dev.EggActivity;

/**
 * One long-click handler shared by several views. The kind picks the label to copy, and the target
 * must be an EggActivity.
 */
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
                p0.i.b.g.a(tvUid, "binding.tvUid");
                EggActivity.copyToClipboard(activity, p0.n.f.a(tvUid.getText().toString(), "uid: ", "", false, 4));
                // Returning true consumes the long click, so no normal click follows it.
                return true;
            }
            case 1: {
                EggActivity activity = (EggActivity) target;
                TextView tvToken = activity.getBinding().tvToken;
                p0.i.b.g.a(tvToken, "binding.tvToken");
                EggActivity.copyToClipboard(activity, p0.n.f.a(tvToken.getText().toString(), "token: ", "", false, 4));
                return true;
            }
            case 2: {
                EggActivity activity = (EggActivity) target;
                TextView tvToken = activity.getBinding().tvToken;
                p0.i.b.g.a(tvToken, "binding.tvToken");
                EggActivity.copyToClipboard(activity, p0.n.f.a(tvToken.getText().toString(), "channel: ", "", false, 4));
                return true;
            }
            case 3: {
                EggActivity activity = (EggActivity) target;
                TextView tvDevice = activity.getBinding().tvDevice;
                p0.i.b.g.a(tvDevice, "binding.tvDevice");
                EggActivity.copyToClipboard(activity, p0.n.f.a(tvDevice.getText().toString(), "device: ", "", false, 4));
                return true;
            }
            default:
                // `throw null` raises a NullPointerException, so a kind outside 0 to 3 fails on
                // the first long click.
                throw null;
        }
    }
}
