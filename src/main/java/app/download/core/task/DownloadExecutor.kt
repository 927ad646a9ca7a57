/*
 * The pool is made on the first executor call and then shared, so at most three downloads run at
 * once.
 */
package app.download.core.task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared pool that runs [DownloadRunnable]s.
 */
object DownloadExecutor {
    private val pool: ExecutorService by lazy { Executors.newFixedThreadPool(3) }

    @JvmStatic
    fun executor(): ExecutorService = pool
}
