// The app's glue to the cloud-config SDK: names the product whose config is pulled.
package com.cf.scan.cloud;

import com.remoteconfig.sdk.callback.ExtendCallback;

public class ExtendCallbackImpl implements ExtendCallback {
    @Override
    public String getProduct() {
        // This is a constant, so the SDK receives the same product name on every call.
        return "scanner";
    }
}
