/*
 * Sends a StartupReport with the process type, the given step, lifetime and day usage in seconds,
 * and a 0 or 1 new-day flag.
 */
package app.stats.session

object AppStepReporter {
    var processType: Byte = 0

    fun reportAppStep(appStep: Byte, newDayReport: Boolean) {
        val e = StartupReport()
        e.put("process_type", processType)
        e.put("app_step", appStep)
        UsageTimer.tracker.accumulate() // 读取前先累加使用时长
        // Integer division truncates, so 2999 ms reports 2.
        e.put("app_life_time", UsageTimer.lifeTimeMillis / 1000)
        UsageTimer.tracker.accumulate() // 读取前先累加使用时长
        e.put("app_day_time", UsageTimer.dayTimeMillis / 1000)
        e.put("new_day_report", if (newDayReport) 1 else 0)
        e.report()
    }
}
