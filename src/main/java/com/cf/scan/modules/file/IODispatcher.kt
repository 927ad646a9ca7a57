/*
 * Runs a BaseTask's load off the main thread and gives its result to an optional callback on the
 * Android main thread. The companion keeps one lazily created dispatcher, and its single-thread
 * executor runs the submitted loads one at a time.
 */
package com.cf.scan.modules.file

import app.archive.task.BaseTask
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode

abstract class IODispatcher {
    val executor:ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    companion object {
        val dispatcher:IODispatcher by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { object : IODispatcher() {} }

        /**
         * Leaving out block runs the task only for what load itself does.
         */
        fun <T> submit(task: BaseTask<out T?>, block: ((T?) -> Unit)? = null) {
            val instance = dispatcher
            val load = { task.load() }
            val callback: (T?) -> Unit = { block?.invoke(it) }
            // RxJava rejects null items, so the result is carried inside a Holder
            Flowable.fromCallable { Holder(load()) }
                .subscribeOn(Schedulers.from(instance.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { callback(null) }
                .subscribe({ callback(it.value) }, { })
        }
    }

    class Holder<T>(val value: T)
}
