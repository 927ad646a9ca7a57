// Stand-in for the Tencent COS XML SDK: service configuration (region and protocol).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String protocol;
    public final String region;

    public CosXmlServiceConfig(Builder builder) {
        this.protocol = builder.protocol;
        this.region = builder.region;
    }

    public static class Builder {
        public String protocol = "https";
        public String region;
    }
}
