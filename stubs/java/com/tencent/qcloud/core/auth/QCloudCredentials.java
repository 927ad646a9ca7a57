// Stand-in for the Tencent QCloud core SDK (COS upload): credentials held by a provider.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    /** True while the credentials may still sign requests. */
    boolean isValid();
}
