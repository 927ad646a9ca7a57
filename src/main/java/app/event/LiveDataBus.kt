/*
 * Both calls return the one shared channel per key from ValueBus's holder. The type argument only
 * fixes the generic type of the result.
 */
package app.event

import app.lifecycle.ValueBus

/**
 * Entry to the app's event bus: the channel of [key], observed with observe(owner, observer)
 * and sent to with post(value).
 */
object LiveDataBus {
    @JvmStatic
    fun <T> get(key: String, type: Class<T>): ValueBus.Channel<T> = ValueBus.Holder.instance.with(key, type)

    @JvmStatic
    fun channel(key: String): ValueBus.Channel<Any?> = ValueBus.Holder.instance.with(key, null)
}
