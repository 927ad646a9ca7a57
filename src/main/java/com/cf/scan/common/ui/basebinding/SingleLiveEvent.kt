/*
 * A MutableLiveData that delivers each value set through setValue at most once: setValue raises a
 * shared flag and the first wrapped observer to see the change clears it, so other observers and
 * later subscriptions get nothing.
 */
package com.cf.scan.common.ui.basebinding

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(data: T?) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(data)
                }
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
