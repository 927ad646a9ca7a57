package app.event

import eventbus.core.EventBusCore
import support.ConfigFileHelper

object EventBusHelper {
    fun <T> postEvent(eventName: String, event: T) {
        ConfigFileHelper.channel(eventName).post(event)
    }

    fun <T> removeEvent(eventName: String, event: T) {
        ConfigFileHelper.channel(eventName).remove(event)
    }

    /**
     * Runs on first use of the object; throws if the core has no config, before enabling it.
     */
    init {
        // 配置事件总线
        val core = EventBusCore.Holder.instance
        if (core.config == null) {
            throw NullPointerException()
        }
        core.enabled = true
    }
}
