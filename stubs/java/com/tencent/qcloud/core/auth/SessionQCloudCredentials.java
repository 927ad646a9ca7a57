// Stand-in for the Tencent QCloud core SDK (COS upload): temporary (session) credentials; they
// only hold values and are valid until their expiry time (seconds).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() { return secretId; }

    public String getSecretKey() { return secretKey; }

    public String getToken() { return token; }

    public long getStartTime() { return startTime; }

    public long getExpiredTime() { return expiredTime; }

    @Override
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
