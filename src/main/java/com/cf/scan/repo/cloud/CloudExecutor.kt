/*
 * Holds one thread pool, built on first use, that any caller can share for background work.
 */
package com.cf.scan.repo.cloud

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object CloudExecutor {
    val executorDef by lazy {

        //后台线程数以CPU核心数为基准，多核时少用一个核心
        val cpuCount = Runtime.getRuntime().availableProcessors()
        // One core gives one thread; eight cores give 7, so one core is left free.
        var maxThreadCount = cpuCount
        if (cpuCount > 1) {
            maxThreadCount = cpuCount - 1
        }
        // Core and max sizes are the same and the queue is unbounded, so extra tasks wait in the
        // queue rather than being rejected.
        val threadPool = ThreadPoolExecutor(
            maxThreadCount, maxThreadCount,
            10L, TimeUnit.SECONDS, LinkedBlockingQueue()
        )
        // Idle threads stop after 10 seconds, so an unused pool shrinks to zero threads.
        threadPool.allowCoreThreadTimeOut(true)
        threadPool
    }

    @JvmStatic
    fun getExecutor(): ThreadPoolExecutor = executorDef
}
