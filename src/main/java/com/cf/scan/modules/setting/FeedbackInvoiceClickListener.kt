/*
 * Checks the seven invoice fields in the activity's view model. When all pass, it submits the
 * whole invoice object as one request, run on the cloud executor with results observed on the main
 * thread. Validation failures and both request consumers report through one lambda, which toasts
 * the message and finishes the activity only on SUBMIT_SUCCEED.
 */
package com.cf.scan.modules.setting

import android.util.Patterns
import android.view.View
import app.core.scan.modules.setting.callback.InvoiceErrorConsumer
import app.core.scan.modules.setting.callback.InvoiceSuccessConsumer
import app.cloud.invite.CloudApiProvider
import app.util2.ToastUtils
import com.cf.scan.modules.setting.bean.InvoiceError
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.feedback.RequestInvoiceBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 发票信息提交按钮的[OnClickListener]。
 */
internal class FeedbackInvoiceClickListener(private val activity: FeedbackActivity) : OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        val onError = { error: InvoiceError ->
            ToastUtils.showToast(error.resId)
            if (error == InvoiceError.SUBMIT_SUCCEED) {
                activity.finish()
            }
        }
        // Each field is read once into a local, so every check runs against the same values.
        val info = viewModel.invoiceInfo
        val title = info.title
        val taxId = info.taxId
        val company = info.company
        val contact = info.contact
        val bank = info.bank
        val bankAccount = info.bankAccount
        val email = info.email

        // Null and empty both fail. Only the first failing field in this order is reported, so a
        // missing tax ID hides a missing email.
        when { //按照规则依次检测用户填写的信息。一旦某处出现错误，通知View层并返回。
            title.isNullOrEmpty() -> InvoiceError.EMPTY_TITLE
            taxId.isNullOrEmpty() -> InvoiceError.EMPTY_TAX_ID
            company.isNullOrEmpty() -> InvoiceError.EMPTY_COMPANY
            contact.isNullOrEmpty() -> InvoiceError.EMPTY_CONTACT
            bank.isNullOrEmpty() -> InvoiceError.EMPTY_BANK
            bankAccount.isNullOrEmpty() -> InvoiceError.EMPTY_BANK_ACCOUNT
            email.isNullOrEmpty() -> InvoiceError.EMPTY_EMAIL
            // This check is reached only when email is non-empty, so "abc" gives INVALID_EMAIL
            // while an empty value gives EMPTY_EMAIL.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> InvoiceError.INVALID_EMAIL
            else -> InvoiceError.ALL_PASSED
        }.also {
            if (it != InvoiceError.ALL_PASSED) {
                onError.invoke(it)
                // This is a non-local return through the inline also, so onClick ends before any
                // request is built.
                return
            }
        }

        viewModel.invoiceInfo.run {
            // Inside apply, this is the bean, so this@run names the invoiceInfo object itself,
            // which is sent whole rather than as the checked locals.
            val bean = RequestInvoiceBean().apply { invoice = this@run }
            CloudApiProvider.createApi(bean).requestInvoice(bean)
                .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvoiceSuccessConsumer(onError), InvoiceErrorConsumer(onError))
        }
    }
}
