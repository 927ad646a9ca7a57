// Stand-in for the cloud-config SDK (not in Maven Central): reads values of the pulled cloud config.
// PullCloudConfig hands it the pulled text {"ret":0,"data":[{"func":3,"section":"...","data":{...}}]};
// getString looks a value up by (sectionId, section, key) and answers the caller's default when
// nothing was pulled or the key is absent.
package com.cloudconfig.client.ipc;

import android.content.Context;
import android.content.ServiceConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFileHelper {
    public static ServiceConnection connection;
    private static Context context;
    private static volatile JSONArray sections = new JSONArray();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Keeps the pulled config; text that is not a config leaves the last one in place. */
    public static void setData(String pulled) {
        try {
            sections = new JSONObject(pulled).getJSONArray("data");
        } catch (Exception ignored) {
        }
    }

    /** The sections of the last pull, each {"func", "section", "data"}. */
    public static JSONArray getSections() {
        return sections;
    }

    public static String getString(int sectionId, String section, String key, String defValue) {
        JSONArray all = sections;
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.optJSONObject(i);
            if (s != null && s.optInt("func") == sectionId && section.equals(s.optString("section"))) {
                JSONObject data = s.optJSONObject("data");
                return data != null && data.has(key) ? data.optString(key) : defValue;
            }
        }
        return defValue;
    }
}
