// Stand-in for the payment SDK's logger (not in Maven Central): writes to the Android log.
package sdk.pay.log;

import android.util.Log;

public class PayLog {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
