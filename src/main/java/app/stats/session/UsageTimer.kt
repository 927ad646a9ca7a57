/*
 * Holds global usage counters. While running is true, each accumulate adds the gap since
 * lastElapsedMillis to both totals and moves that mark to now.
 */
package app.stats.session

import android.os.SystemClock

object UsageTimer {
    var running = false
    var lastElapsedMillis: Long = 0

    var lifeTimeMillis = 0

    var dayTimeMillis = 0

    var currentDay: String? = null

    // 累加器
    val tracker = Ticker()

    class Ticker {
        fun accumulate() {
            if (running) {
                val now = SystemClock.elapsedRealtime()
                lifeTimeMillis += (now - lastElapsedMillis).toInt()
                dayTimeMillis += (now - lastElapsedMillis).toInt()
                lastElapsedMillis = now
            }
        }
    }
}
