// The app's glue to the cloud-config SDK: told when a config pull ends; it hands each pulled
// section to the app's reader lib.cloud.config.core.CloudConfig.
package com.cf.scan.cloud;

import android.util.Log;

import com.cloudconfig.client.ipc.ConfigFileHelper;
import com.remoteconfig.sdk.pull.PullCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import lib.cloud.config.core.CloudConfig;

public class PushCallbackImpl implements PullCallback {
    @Override
    public void onPullResult(boolean success, String data) {
        Log.d("PushCallbackImpl", "cloud config pull success=" + success);
        // A failed pull ends after the log line, so no section reaches CloudConfig.
        if (!success) {
            return;
        }
        JSONArray sections = ConfigFileHelper.getSections();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject s = sections.optJSONObject(i);
            // Entries that are not JSON objects are skipped. Because optInt and optJSONObject fall
            // back to defaults, a missing func becomes 0 and a missing data object is passed as
            // null.
            if (s != null) {
                CloudConfig.setSection(s.optInt("func"), s.optString("section"), s.optJSONObject("data"));
            }
        }
    }
}
