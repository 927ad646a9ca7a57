/*
 * Pairs each translation result status with a fixed integer code held in value, including zero and
 * negative codes.
 */
package com.cf.scan.modules.translate.model

enum class TranslateStatus(val value: Int) {
    SUCCESS(0),
    TX_QPS_FAIL(5203501),
    LENGTH_OVERFLOW(5203502),
    UNKNOWN_DEST_LANG(5203503),
    UNKNOWN_SRC_LANG(5203505),
    VIP_TIMES_LIMIT(60012003),
    NORMAL_TIMES_LIMIT(60012004),
    FAIL(-1),
    EMPTY_SRC(-2);

    /**
     * Empty companion, so code elsewhere can attach extension functions to
     * TranslateStatus.Companion.
     */
    companion object
}
