// Stand-in for the app's cloud-config SDK glue (the SDK is not in Maven Central): names the product
// whose config is pulled.
package com.cf.scan.cloud;

import com.remoteconfig.sdk.callback.ExtendCallback;

public class ExtendCallbackImpl implements ExtendCallback {
    @Override
    public String getProduct() {
        return "scanner";
    }
}
