package base.tools.support.kt.ext

import androidx.lifecycle.MutableLiveData
import java.util.Stack

/**
 * The top of the stack, or null when it is empty.
 */
fun <T> Stack<T>.peekOrNull(): T? = if (isEmpty()) null else peek()

/**
 * Sets the current list with [items] added at its end. Main thread only: the value is set at once,
 * so the next append reads it.
 */
fun <T> MutableLiveData<List<T>?>.appendLiveData(items: List<T>) {
    val merged = ArrayList<T>()
    value?.let { merged.addAll(it) }
    merged.addAll(items)
    value = merged
}
