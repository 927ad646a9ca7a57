package com.scanner.app.feature.processing.dispose

import android.app.Dialog
import io.reactivex.functions.Consumer

/**
 * Dismisses the task's dialog, then hands the error to onError.
 */
class ErrorConsumer(
    private val dialog: Dialog?,
    private val onError: ((Throwable) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        dialog?.dismiss()
        onError?.invoke(e)
    }
}
