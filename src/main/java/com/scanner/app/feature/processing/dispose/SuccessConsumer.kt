package com.scanner.app.feature.processing.dispose

import android.app.Dialog
import io.reactivex.functions.Consumer

/**
 * Dismisses the task's dialog, then hands the result (NullResult back to null) to onResult.
 */
class SuccessConsumer<T>(
    private val dialog: Dialog?,
    private val onResult: ((T) -> Unit)?
) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        dialog?.dismiss()
        onResult?.invoke((if (value === TaskCallable.NullResult) null else value) as T)
    }
}
