/*
 * Runs once per emitted tick and moves the view model's countdown down by one.
 */
package app.login.verification

import app.util2.AppLog
import com.cf.scan.modules.login.viewmodel.LoginViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class CountdownConsumer<T>(private val viewModel: LoginViewModel,
                           private val counter: Ref.LongRef) : Consumer<T> {
    override fun accept(t: T) {
        val i = t as Long
        AppLog.logger.log(LoginViewModel.TAG, "i = $i")
        // Only the shared counter drives the countdown, and the tick value is just logged: 60
        // becomes 59 and is published. At zero or below, status returns to NORMAL.
        counter.element -= 1
        this.viewModel.countdown.value = counter.element
        if (this.viewModel.countdown.value!! <= 0) {
            this.viewModel.loginStatus.value = LoginViewModel.LoginStatus.NORMAL
        }
    }
}
