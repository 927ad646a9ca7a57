/*
 * Routes clicks on the mine tab fragment by an action code from 0 to 6 set at construction. Each
 * branch casts the untyped host to MineFragment, takes its context, opens a screen or web page,
 * and most report a tab event through MainEvent. Codes 4, 5 and 6 share one URL lookup: the
 * open_url key of a cloud config section, then passed as the default to ConfigFileHelper, whose
 * result is opened in JsSupportWebActivity only when non-empty. Any other code throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import lib.cloud.config.core.CloudConfig;
import com.cloudconfig.client.ipc.ConfigFileHelper;
import app.stats.ClickEvent;
import app.stats.MainEvent;
import app.core.business.util.HelpUtils;
import com.cf.scan.modules.login.LoginActivity;
import com.cf.scan.modules.profile.ProfileActivity;
import com.cf.scan.modules.setting.SettingActivity;
import com.cf.scan.modules.tabmine.MineFragment;
import com.cf.scan.modules.setting.FeedbackActivity;
import com.cf.scan.modules.web.JsSupportWebActivity;
import com.cf.scan.user.User;
import com.cmcm.notemaster.R;
import org.json.JSONObject;

public final class MineFragmentClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public MineFragmentClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            if (i != 4) {
              if (i != 5) {
                if (i != 6) {
                  throw null;
                }
                // Opens login with a null second argument and reports event code 2, with no
                // tourist check here.
                LoginActivity.Companion.start(((MineFragment)this.host).requireContext(), null);
                MainEvent.Companion.reportMainTab((byte)3, (byte)2, (byte)0);
              } else {
                // Reads the banner section from config group 3; a missing section or an exception
                // from optString leaves the empty string.
                JSONObject config = CloudConfig.getSection(3, "section_me_banner_top");
                String url = "";
                if (config != null)
                  try {
                    url = config.optString("open_url", "");
                  } catch (Exception exception) {
                    url = "";
                  }  
                Integer integer = Integer.valueOf(3);
                // The config URL becomes the default passed to ConfigFileHelper, and its result
                // replaces url.
                url = ConfigFileHelper.getString(integer, "section_me_banner_top", "open_url", url);
                // The banner page opens with an empty title; a null or empty URL makes the click
                // do nothing, and this branch reports no event either way.
                if (url != null && !TextUtils.isEmpty(url)) {
                  Context context = ((MineFragment)this.host).requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  JsSupportWebActivity.start(context, url, "");
                } 
              } 
            } else {
              // Help page uses the same two-step URL lookup as the banner but gets the localized
              // guide title.
              JSONObject config = CloudConfig.getSection(3, "section_me_button_help");
              String url = "";
              if (config != null)
                try {
                  url = config.optString("open_url", "");
                } catch (Exception exception) {
                  url = "";
                }  
              Integer integer = Integer.valueOf(3);
              url = ConfigFileHelper.getString(integer, "section_me_button_help", "open_url", url);
              if (url != null && !TextUtils.isEmpty(url)) {
                Context context = ((MineFragment)this.host).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String title = ((MineFragment)this.host).requireContext().getString(R.string.use_lead_text);
                Intrinsics.checkNotNullExpressionValue(title, "requireContext().getString(R.string.use_lead_text)");
                JsSupportWebActivity.start(context, url, title);
              } 
            } 
          } else {
            // Feedback uses the same lookup, but the else branch gives a fallback, so this click
            // always opens something.
            JSONObject config = CloudConfig.getSection(3, "section_me_button_feedback");
            String url = "";
            if (config != null)
              try {
                url = config.optString("open_url", "");
              } catch (Exception exception) {
                url = "";
              }  
            Integer integer = Integer.valueOf(3);
            url = ConfigFileHelper.getString(integer, "section_me_button_feedback", "open_url", url);
            if (url != null && !TextUtils.isEmpty(url)) {
              Context context = ((MineFragment)this.host).requireContext();
              Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
              String title = ((MineFragment)this.host).requireContext().getString(R.string.use_feed_back);
              Intrinsics.checkNotNullExpressionValue(title, "requireContext().getString(R.string.use_feed_back)");
              JsSupportWebActivity.start(context, url, title);
            } else {
              // Without a feedback page the app's own feedback form opens.
              Context context = ((MineFragment)this.host).requireContext();
              context.startActivity(new Intent(context, FeedbackActivity.class));
            }
            // The feedback event is reported even when no URL was found.
            MainEvent.Companion.reportMainTab((byte)3, (byte)8, (byte)0);
          } 
        } else {
          // This button reports through ClickEvent rather than MainEvent, then shows help on the
          // hosting activity.
          ClickEvent.Companion.reportClick("tab_mine", "button_zhushou");
          HelpUtils.show(((MineFragment)this.host).requireActivity());
        } 
      } else {
        // requireActivity, like requireContext, throws if the fragment is not attached.
        Context context = ((MineFragment)this.host).requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        context.startActivity(new Intent(context, SettingActivity.class));
        // The second MainEvent byte differs per button: 3 profile, 8 feedback, 9 settings, 2
        // login; the first is always 3.
        MainEvent.Companion.reportMainTab((byte)3, (byte)9, (byte)0);
      } 
    } else {
      boolean tourist;
      // A tourist is sent to login, a signed-in user to the profile screen; both paths report the
      // same event afterwards.
      if (User.Companion.getInstance().isTourist()) {
        tourist = true;
      } else {
        tourist = false;
      } 
      if (tourist) {
        Context context = ((MineFragment)this.host).requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LoginActivity.Companion.start(context, null);
      } else {
        Context context = ((MineFragment)this.host).requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        context.startActivity(new Intent(context, ProfileActivity.class));
      } 
      MainEvent.Companion.reportMainTab((byte)3, (byte)3, (byte)0);
    } 
  }
}
