/*
 * Copies a value shown on DevelopActivity to the clipboard on long press: action 0 takes the uid
 * text view and action 1 the token text view. Each strips its label prefix, copies, then shows a
 * copy confirmation toast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.util.ClipboardUtils;
import app.util2.ToastUtils;
import com.cf.scan.modules.dev.DevelopActivity;
import com.cmcm.notemaster.R;

public final class DevelopLongClickListener implements View.OnLongClickListener {
  public final int action;

  public final Object host;

  public DevelopLongClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final boolean onLongClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1)
        throw null;
      TextView tvToken = ((DevelopActivity)this.host).getBinding().tvToken;
      Intrinsics.checkNotNullExpressionValue(tvToken, "binding.tvToken");
      // replace removes every "token: " occurrence; text without that prefix is copied whole.
      ClipboardUtils.copy(tvToken.getText().toString().replace("token: ", ""));
      ToastUtils.INSTANCE.showToast(R.string.copy_to_clipboard_tip);
    } else {
      TextView tvUid = ((DevelopActivity)this.host).getBinding().tvUid;
      Intrinsics.checkNotNullExpressionValue(tvUid, "binding.tvUid");
      ClipboardUtils.copy(tvUid.getText().toString().replace("uid: ", ""));
      ToastUtils.INSTANCE.showToast(R.string.copy_to_clipboard_tip);
    } 
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
