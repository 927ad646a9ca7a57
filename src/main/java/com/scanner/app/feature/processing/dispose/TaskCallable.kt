package com.scanner.app.feature.processing.dispose

import java.util.concurrent.Callable

/**
 * Runs a background task of ImgDisposeUtil.runTaskAsync. A null result travels as NullResult,
 * because Rx does not carry nulls; SuccessConsumer turns it back into null.
 */
class TaskCallable<T>(private val task: () -> T) : Callable<Any> {
    override fun call(): Any {
        return task() ?: NullResult
    }

    object NullResult
}
