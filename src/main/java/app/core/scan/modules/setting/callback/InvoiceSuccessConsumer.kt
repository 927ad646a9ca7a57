/*
 * Maps an invoice submit answer to an InvoiceError result. When respCommon or ret is missing, the
 * ret is taken as 0, which reports SUBMIT_SUCCEED.
 */
package app.core.scan.modules.setting.callback

import com.cf.scan.modules.setting.bean.InvoiceError
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

/**
 * A server answer with ret 0 is a successful submit; any other ret is a failed one.
 */
class InvoiceSuccessConsumer(private val onResult: (InvoiceError) -> Unit) : Consumer<ResponseBaseBean> {
    override fun accept(response: ResponseBaseBean) {
        val ret = response.respCommon?.ret ?: 0
        onResult(if (ret == 0) InvoiceError.SUBMIT_SUCCEED else InvoiceError.SUBMIT_FAILED)
    }
}
