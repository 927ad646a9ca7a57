// Stand-in for the analytics SDK's event (not in Maven Central): collects the fields of one table
// row and, on report(), logs it and hands it to the app's own infoc client (app.report.core
// .ReportClient), which posts it to the collector at infoc.server.address.
package tracker.event;

import android.util.Log;

import app.report.core.ReportClient;
import app.util.AppContext;

import java.nio.charset.StandardCharsets;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    private static final String TAG = "AnalyticsEvent";

    private final String tableName;
    /** Field name to text value, in the order they were put. */
    public final Map<String, String> params = new LinkedHashMap<>();

    public AnalyticsEvent(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public AnalyticsEvent put(String key, byte value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public AnalyticsEvent put(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public AnalyticsEvent put(String key, long value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public AnalyticsEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEvent putByte(String key, byte value) {
        return put(key, value);
    }

    public AnalyticsEvent putInt(String key, int value) {
        return put(key, value);
    }

    public AnalyticsEvent addParam(String key, int value) {
        return put(key, value);
    }

    public void log(String message) {
        Log.d(TAG, tableName + ": " + message);
    }

    public void report() {
        Log.i(TAG, tableName + " " + params);
        StringBuilder row = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (row.length() > 0) row.append('&');
            row.append(e.getKey()).append('=').append(e.getValue());
        }
        ReportClient client = ReportClient.getInstance();
        // The SDK's own start-up would hand the client its context; the first report does it here.
        if (client.context == null) client.context = AppContext.INSTANCE.getContext();
        client.reportData(tableName, row.toString().getBytes(StandardCharsets.UTF_8), null);
    }
}
