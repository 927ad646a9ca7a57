/*
 * Maps each invoice form check result and each submission outcome to a string resource id for
 * display.
 */
package com.cf.scan.modules.setting.bean

import androidx.annotation.StringRes

import com.cmcm.notemaster.R

enum class InvoiceError(@StringRes val resId: Int) {
    EMPTY_TITLE(R.string.invoice_error_empty_title),
    EMPTY_TAX_ID(R.string.invoice_error_empty_taxid),
    EMPTY_COMPANY(R.string.invoice_error_empty_company_address),
    EMPTY_CONTACT(R.string.invoice_error_empty_tel),
    EMPTY_BANK(R.string.invoice_error_empty_bank),
    EMPTY_BANK_ACCOUNT(R.string.invoice_error_empty_bank_account),
    EMPTY_EMAIL(R.string.invoice_error_empty_email),
    /**
     * Reuses the student certificate email error text rather than an invoice-specific string.
     */
    INVALID_EMAIL(R.string.student_certificate_email_error),
    ALL_PASSED(R.string.app_name),

    /**
     * The submit outcomes share the feedback success and failure strings.
     */
    SUBMIT_SUCCEED(R.string.mine_feedback_success),
    SUBMIT_FAILED(R.string.mine_feedback_failed)
}
