/*
 * Lazily creates a shared pool of five threads with an unbounded queue; idle threads, core ones
 * included, exit after ten seconds.
 */
package com.cf.scan.modules.ocr.recognize

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object OcrExecutor
{
    val executorDef by lazy {

        val threadPool = 5
        ThreadPoolExecutor(threadPool, threadPool, 10, TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>())
                .apply {
                    allowCoreThreadTimeOut(true)
                }
    }
}
