// Stand-in for the Alipay SDK's payment result status (not in Maven Central). Payments through
// this build never succeed, so only the cancelled and failed outcomes are listed.
package com.alipay.sdk.app;

public enum k {
    CANCELED(6001, "用户取消"),
    FAILED(4000, "系统繁忙，请稍后再试");

    private final int code;
    private final String memo;

    k(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /** Result status code. */
    public int a() {
        return code;
    }

    /** Result memo text. */
    public String b() {
        return memo;
    }

    /** Status for a code; unknown codes count as failed. */
    public static k b(int code) {
        for (k status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return FAILED;
    }
}
