/*
 * Handles the scan tab's entry buttons on a ScanFragmentNew held as target and logs a click event
 * for each. Kinds 2 to 4 start the camera in a picture mode, and kind 5 opens the conversion
 * screen. Kind 1 opens search or login, and kind 0 joins a QQ group. Kind 6 opens the home
 * banner's web link taken from cloud configuration.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cf.scan.common.Mode;
import com.cf.scan.modules.talrotor.TalroTorActivity;
import com.cf.scan.modules.login.LoginActivity;
import com.cf.scan.modules.tabscan.ScanFragmentNew;
import com.cf.scan.modules.web.JsSupportWebActivity;
import com.cf.scan.user.User;

import lib.cloud.config.core.CloudConfig;
import com.cloudconfig.client.ipc.ConfigFileHelper;
import core.scan.app.common.QqGroupHelper;
import app.stats.ClickEvent;
import app.stats.MainEvent;

import org.json.JSONObject;

public final class ScanTabClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ClickEvent.Companion.reportClick("tab_scan", "button_qqqun");
                FragmentActivity requireActivity = ((ScanFragmentNew)target).requireActivity();
                QqGroupHelper.joinGroup(requireActivity);
                return;
            }
            case 1: {
                ClickEvent.Companion.reportClick("tab_scan", "button_search");
                // Tourists are sent to the login screen instead of the search dialog; other users
                // get the dialog.
                if (User.Companion.getInstance().isTourist()) {
                    Context requireContext = ((ScanFragmentNew)target).requireContext();
                    LoginActivity.Companion.start(requireContext, null);
                } else {
                    ((ScanFragmentNew)target).requestShowDialog();
                }
                return;
            }
            case 2: {
                ((ScanFragmentNew)target).startPhotoGraph(Mode.PictureMode.OCR);
                // Each camera kind reports its own main-tab code next to its click name, so the
                // three modes can be told apart in stats.
                MainEvent.Companion.reportMainTab((byte)1, (byte)41, (byte)0);
                ClickEvent.Companion.reportClick("tab_scan", "button_ocr");
                return;
            }
            case 3: {
                ((ScanFragmentNew)target).startPhotoGraph(Mode.PictureMode.STAFF_INFO);
                MainEvent.Companion.reportMainTab((byte)1, (byte)45, (byte)0);
                ClickEvent.Companion.reportClick("tab_scan", "button_scan");
                return;
            }
            case 4: {
                ((ScanFragmentNew)target).startPhotoGraph(Mode.PictureMode.EXCEL_OCR);
                MainEvent.Companion.reportMainTab((byte)1, (byte)51, (byte)0);
                ClickEvent.Companion.reportClick("tab_scan", "button_excel");
                return;
            }
            case 5: {
                FragmentActivity requireActivity = ((ScanFragmentNew)target).requireActivity();
                TalroTorActivity.Companion.startActivity(requireActivity);
                MainEvent.Companion.reportMainTab((byte)1, (byte)42, (byte)0);
                ClickEvent.Companion.reportClick("tab_scan", "button_convert");
                return;
            }
            case 6: {
                // Section 3 and the section_home_banner_top key are shared by both configuration
                // lookups below.
                Integer section_id = 3;
                JSONObject jSONObject = CloudConfig.getSection(section_id, "section_home_banner_top");
                String defaultUrl;
                // The banner section's open_url value serves only as the default for the config
                // file lookup; a missing section or a JSON failure gives an empty default.
                if (jSONObject != null) {
                    try {
                        defaultUrl = jSONObject.optString("open_url", "");
                    } catch (Exception e) {
                        defaultUrl = "";
                    }
                } else {
                    defaultUrl = "";
                }
                // The config file value takes precedence when present; when both sources are
                // empty, openUrl is empty and no page opens.
                String openUrl = ConfigFileHelper.getString(section_id, "section_home_banner_top", "open_url", defaultUrl);
                if (openUrl != null && !TextUtils.isEmpty(openUrl)) {
                    Context requireContext = ((ScanFragmentNew)target).requireContext();
                    JsSupportWebActivity.start(requireContext, openUrl, "");
                }
                return;
            }
            default: {
                // Any kind above 6 throws a NullPointerException on click.
                throw null;
            }
        }
    }

    public ScanTabClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
