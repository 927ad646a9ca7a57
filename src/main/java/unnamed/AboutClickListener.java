/*
 * Dispatches clicks on the about screen by an action code fixed at construction. Code 0 closes the
 * host, 1 and 2 open an agreement page in the in-app web activity with a localized title, and 3
 * starts account deletion. The untyped host is cast to AboutActivity on every click, so it must be
 * that activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.cf.scan.modules.setting.AboutActivity;
import com.cf.scan.modules.web.JsSupportWebActivity;
import com.cf.scan.user.User;
import com.cmcm.notemaster.R;

public final class AboutClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public AboutClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          // Any code outside 0 to 3 ends in a NullPointerException, since throw null throws one.
          if (i != 3)
            throw null;
          // A tourist gets a long toast (duration 1) with the not-logged-in tip instead of the
          // destroy-account dialog.
          if (User.Companion.getInstance().isTourist()) {
            Toast.makeText((AboutActivity)this.host, R.string.common_unlogin_tip, 1).show();
          } else {
            AboutActivity.Companion.showDestroyAccountDialog((AboutActivity)this.host);
          } 
        } else {
          Activity activity = (AboutActivity)this.host;
          String title = activity.getString(R.string.privacy_agreement);
          // Kotlin null check on the loaded title; it throws before the page opens if getString
          // gave null.
          Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.privacy_agreement)");
          JsSupportWebActivity.start(activity, "https://www.company.example/zh-CN/policies/privacy-cn", title);
        } 
      } else {
        Activity activity = (AboutActivity)this.host;
        String title = activity.getString(R.string.user_agreement);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.user_agreement)");
        JsSupportWebActivity.start(activity, "https://www.company.example/zh-CN/policies/851c5eb0b4a311ebad361bd97d460ea4", title);
      } 
    } else {
      ((AboutActivity)this.host).finish();
    } 
  }
}
