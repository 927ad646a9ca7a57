/*
 * Profile validation outcomes, which the activity maps to the error tip's text and visibility.
 */
package com.cf.scan.modules.student.certificate

internal enum class CertificateError {
    ALL_PASSED,
    EMPTY_SCHOOL_NAME,
    EMPTY_SCHOOL_EMAIL,
    ERROR_SCHOOL_EMAIL
}
