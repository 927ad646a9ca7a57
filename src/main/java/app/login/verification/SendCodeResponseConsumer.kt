/*
 * Handles the send-code response. A ret of 0 starts the view model's countdown, and any other ret
 * reports 5.
 */
package app.login.verification

import com.cf.scan.modules.login.viewmodel.LoginViewModel
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import io.reactivex.functions.Consumer

class SendCodeResponseConsumer<T>(private val viewModel: LoginViewModel, private val callback: (Int) -> Unit) : Consumer<T> {
        override fun accept(t: T) {
            (t as ResponseBaseBean).respCommon?.let { resp ->
                    if (resp.ret == 0) {
                            viewModel.startCountdown()
                        } else {
                            callback(5)
                        }
                }
        }

    }
