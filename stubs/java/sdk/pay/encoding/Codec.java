// Stand-in for the payment SDK's text codec (not in Maven Central): plain Base64.
package sdk.pay.encoding;

import android.util.Base64;

public class Codec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
