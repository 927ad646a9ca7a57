// Stand-in for the cloud-config/push SDK (not in Maven Central): the app-side callback that names
// the product whose config is pulled.
package com.remoteconfig.sdk.callback;

public interface ExtendCallback {
    String getProduct();
}
