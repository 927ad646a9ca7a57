/*
 * Credits pending usage before the day counter is zeroed, so time from the old day is not counted
 * in the new one, then stamps the new date.
 */
package app.stats.session

import app.util2.DateFormatter

class DayRolloverTask : java.lang.Runnable {
    override fun run() {
        UsageTimer.tracker.accumulate()
        UsageTimer.dayTimeMillis = 0 //重置当天使用时长
        UsageTimer.currentDay = DateFormatter.defaultFormatter.format("yyyy-MM-dd")
    }

    companion object {
        val instance = DayRolloverTask()
    }
}
