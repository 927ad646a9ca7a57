// Stand-in for the Alipay SDK's environment switch (not in Maven Central): always the production
// gateway, never the sandbox. No payment is ever made through this stand-in.
package com.alipay.sdk.app;

public class EnvUtils {
    /** Whether the SDK runs against the sandbox gateway. */
    public static boolean a() {
        return false;
    }
}
