/*
 * Stores the value in the shared ref before opening the lock, so a waiter wakes to it.
 */
package com.cf.scan.modules.file

import android.os.ConditionVariable
import kotlin.jvm.internal.Ref

class SubmitAndWaitCallback(val result: Ref.ObjectRef<Any?>, val lock: ConditionVariable) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.element = value
        lock.open()
    }
}
