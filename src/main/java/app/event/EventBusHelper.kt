/*
 * Forwards posts and removals to the LiveDataBus channel named by the event; post is only an alias
 * of postEvent.
 */
package app.event

import app.lifecycle.ValueBus

object EventBusHelper {
    fun <T> postEvent(eventName: String, event: T) {
        LiveDataBus.channel(eventName).post(event)
    }

    fun <T> post(eventName: String, event: T) {
        postEvent(eventName, event)
    }

    fun <T> removeEvent(eventName: String, event: T) {
        LiveDataBus.channel(eventName).remove(event)
    }

    /**
     * The first access to this object throws unless ValueBus already has a config, and otherwise
     * switches the bus on.
     */
    init {
        // 配置事件总线
        val core = ValueBus.Holder.instance
        if (core.config == null) {
            throw NullPointerException()
        }
        core.enabled = true
    }
}
