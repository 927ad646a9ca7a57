// Stand-in for the Tencent COS XML SDK: the storage service. Objects are PUT to the local cloud
// stand-in at <cos.base.url><bucket>/<cosPath>. Setting -Dcos.base.url (default: /cos/ on the host
// of -Dcloud.base.url, i.e. http://127.0.0.1:8005/cos/).
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.net.URI;

public class CosXmlService {
    public final Context context;
    public final CosXmlServiceConfig config;
    public final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /** Base URL that objects are uploaded under; ends with "/". */
    public String getBaseUrl() {
        String base = System.getProperty("cos.base.url");
        if (base == null || base.isEmpty()) {
            URI cloud = URI.create(System.getProperty("cloud.base.url", "http://127.0.0.1:8005/scannersvc/"));
            base = cloud.getScheme() + "://" + cloud.getAuthority() + "/cos/";
        }
        return base.endsWith("/") ? base : base + "/";
    }
}
