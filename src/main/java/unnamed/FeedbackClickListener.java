/*
 * Handles the two FeedbackActivity buttons by action code: 0 finishes the activity, 1 opens help
 * through HelpUtils; the host is cast on each click and other codes throw.
 */
package unnamed;

import android.view.View;

import app.core.business.util.HelpUtils;
import com.cf.scan.modules.setting.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public FeedbackClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        throw null;
      }
      HelpUtils.show((FeedbackActivity)this.host);
    } else {
      ((FeedbackActivity)this.host).finish();
    } 
  }
}
