/*
 * Fetches a URL with HTTP GET and returns the body text, retrying through backup hosts read from
 * stored DNS lists until the retry count runs out. The static fields hold the backup position, the
 * last response code and the last error text across calls. A successful fetch with a body is
 * reported through StatsReporter. When retries are used up after a failure, the start of the final
 * call reports the failure before returning null.
 */
package app.net.stats;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.cloud.config.SdkConfig;
import app.net.cloud.env.AppContextHolder;
import app.net.cloud.prefs.PrefsManager;

public class UrlFetcher {
    /**
     * Index of the next backup host to try; only nextBackupUrl reads and advances it, under the
     * class lock.
     */
    public static int backupIndex = 0;
    /**
     * Keeps the code of the last response received; a call that throws before getting a response
     * leaves the previous value in place.
     */
    public static int lastResponseCode = 0;
    public static String lastErrorLog = "";

    public static String fetchWithFallback(final String url, final int timeout, final int times) {
        //statistics pre exception
        Context context = AppContextHolder.context;
        // With times=2 and both attempts failing, the call recurses with times=1 and then times=0,
        // and only that last call sends the "-1" report with the saved code and log. A null url
        // skips the report.
        if (url != null && lastResponseCode != 200 && times <= 0) {
            if (url.contains("getversions")) {
                StatsReporter.getInstance().reportVersionStatus(DeviceInfo.getAppName(context),
                        "-1", "" + lastResponseCode, "" + AppContextHolder.getVersion(context), lastErrorLog);
            } else if (url.contains("GetCloudMsgAdv")) {
                StatsReporter.getInstance().reportCloudMsgStatus(DeviceInfo.getAppName(AppContextHolder.context),
                        "-1", "" + lastResponseCode, "" + AppContextHolder.getVersion(context), lastErrorLog);
            }
        }

        if (url == null || timeout <= 0 || times <= 0) {
            return null;
        }

        String result = null;
        // Collects exception text from this attempt for lastErrorLog.
        JSONObject ex = new JSONObject();

        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            URL url2 = new URL(url);
            conn = (HttpURLConnection) url2.openConnection();

            // The same timeout, in milliseconds, limits both connecting and each read.
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "utf8");

            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(false);

            conn.connect();

            int responseCode = conn.getResponseCode();
            lastResponseCode = responseCode;
            // Only codes 200 to 207 are read; any other code leaves result null and leads to a
            // backup retry.
            if (responseCode >= 200 && responseCode <= 207) {
                StringBuilder response = new StringBuilder();

                char[] buf = new char[1024];
                int readed = -1;

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while (true) {
                    readed = reader.read(buf);
                    if (readed < 0) {
                        break;
                    }

                    // Only positive counts are appended; -1 marks the end of the stream.
                    if (readed > 0) {
                        response.append(buf, 0, readed);
                    }
                }

                // An empty body counts as failure; only a non-empty body is reported, with the
                // response code passed as the success value.
                if (response.length() > 0) {
                    result = response.toString();

                    StatsReporter.getInstance().reportRequest(url, responseCode);
                }
            }

            conn.disconnect();

            if (reader != null) {
                reader.close();
            }
        } catch (Exception e) {
            try {
                ex.put("exception doGetString", e.toString());
            } catch (JSONException ignore) {
            }
        }

        if (result == null) {
            // Stays null if building the backup URL throws, so the retry below returns null at the
            // guard.
            String backUpUrl = null;
            try {
                // backupIndex is static and shared across calls; it goes back to 0 once it passes
                // the end of the backup list.
                backUpUrl = nextBackupUrl(url);
            } catch (Exception e) {
                try {
                    ex.put("exception initBackupUrl", e.toString());
                } catch (JSONException ignore) { }
            } finally {
                lastErrorLog = ex.toString();
                // The retry runs in finally even after a lookup exception, and times - 1 limits
                // the recursion to times calls in all.
                result = fetchWithFallback(backUpUrl, timeout, times - 1);
            }
        }

        return result;
    }

    /**
     * Synchronized so that concurrent fetches do not read and advance backupIndex in between each
     * other. With two stored hosts and an index of 2, the lookup returns url unchanged, so the
     * index resets to 0, the first host is used, and the index ends at 1.
     */
    private static synchronized String nextBackupUrl(String url) throws Exception {
        String backUpUrl = initBackupUrl(url, backupIndex);
        if (backUpUrl.equals(url) && backupIndex > 0) {
            backupIndex = 0;
            backUpUrl = initBackupUrl(url, backupIndex);
        }
        backupIndex++;
        return backUpUrl;
    }

    /**
     * Reads the "dns" list unless the locale is empty or zh_CN, in which case it reads "dns_cn". A
     * stored value that is not a JSON array, including "", makes new JSONArray throw, and the
     * exception propagates to the caller.
     */
    public static String initBackupUrl(String url, int ipIndex) throws Exception {
        List<String> upsIps = new ArrayList<>();

        String dnsValue;
        if (!TextUtils.isEmpty(SdkConfig.getLocale()) && !SdkConfig.getLocale().equals("zh_CN")) {
            dnsValue = PrefsManager.getInstance().prefs.getString("dns", "");
        } else {
            dnsValue = PrefsManager.getInstance().prefs.getString("dns_cn", "");
        }
        JSONArray jsonArray = new JSONArray(dnsValue);
        for (int i = 0; i < jsonArray.length(); ++i) {
            upsIps.add(jsonArray.getString(i));
        }

        // An index past the end of the list returns url unchanged, which nextBackupUrl treats as
        // its signal to wrap. Both host names are replaced with the same entry.
        if (upsIps.size() > ipIndex) {
            url = url.replace("ups.service.example", upsIps.get(ipIndex)).replace("ws.service.example", upsIps.get(ipIndex));
        }
        return url;
    }
}
