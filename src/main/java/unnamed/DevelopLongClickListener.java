package unnamed;

import android.view.View;
import android.widget.TextView;

import app.util.ClipboardUtils;
import app.util2.ToastUtils;
import com.cf.scan.modules.dev.DevelopActivity;
import com.cmcm.notemaster.R;

/**
 * Action 0 copies the uid text and 1 the token text. `host` must be a DevelopActivity.
 */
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
      p0.i.b.g.a(tvToken, "binding.tvToken");
      ClipboardUtils.copyText(p0.n.f.a(tvToken.getText().toString(), "token: ", "", false, 4));
      ToastUtils.showToast(R.string.copy_to_clipboard_tip);
    } else {
      TextView tvUid = ((DevelopActivity)this.host).getBinding().tvUid;
      p0.i.b.g.a(tvUid, "binding.tvUid");
      ClipboardUtils.copyText(p0.n.f.a(tvUid.getText().toString(), "uid: ", "", false, 4));
      ToastUtils.showToast(R.string.copy_to_clipboard_tip);
    } 
    // Returning true consumes the long click, so no regular click fires after it.
    return true;
  }
}
