/*
 * Offers a shared background pool and helpers for running code on the main thread. The main
 * Looper's thread and a Handler bound to it are captured once at init.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor

object ThreadUtils {
    /**
     * The pool has one core thread per processor plus one.
     */
    val executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors() + 1)
    val mainThread: Thread
    val mainHandler: Handler

    init {
        val looper = Looper.getMainLooper()
        mainThread = looper.thread
        mainHandler = Handler(looper)
    }

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        mainHandler.postDelayed(action, delayMillis)
    }

    fun runOnMainThread(action: () -> Unit) {
        // Code already on the main thread runs at once; code on any other thread is posted and
        // runs later.
        if (Thread.currentThread() != mainThread) {
            mainHandler.post(action)
        } else {
            action()
        }
    }

    fun execute(action: () -> Unit) {
        executor.execute(action)
    }

    /** Same as execute: runs action on the pool. */
    fun runAsync(action: () -> Unit) {
        execute(action)
    }
}
