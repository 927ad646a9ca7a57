// Stand-in for the analytics sender SDK (not in Maven Central): creates a sender that sends
// nothing.
package sdk.sender;

import android.content.Context;

import sdk.sender.client.InfocSender;

public class SenderSetup {
    public static InfocSender create(Context context, String userName) {
        return new InfocSender();
    }
}
