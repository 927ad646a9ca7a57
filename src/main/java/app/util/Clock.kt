/*
 * Returns the current time in milliseconds, taken from an optional replaceable provider.
 */
package app.util

/***
 * 获取当前时间,设置了 provider 时由其提供
 */
object Clock {
    var provider: TimeProvider? = null

    fun currentTime(): Long {
        return provider?.now() ?: System.currentTimeMillis();
    }

    interface TimeProvider {
        fun now(): Long;
    }
}
