// Stand-in for the analytics SDK's event (not in Maven Central): collects the fields of one table
// row and, on report(), writes them to the log. Nothing is sent anywhere.
package tracker.event;

import android.util.Log;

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
    }
}
