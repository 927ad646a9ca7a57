/*
 * Rx error consumer that drops every Throwable it receives.
 */
package app.mine.vip

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
