package app.timer

import android.text.format.DateUtils
import app.util2.DateFormatter
import java.util.Date
import java.util.Timer
import java.util.TimerTask

object TimerScheduler {
    private val timer = Timer()

    /**
     * Schedules [action] at the next occurrence of the "HH:mm:ss" time, optionally repeating daily.
     * Returns null when the time string does not have three parts.
     */
    fun schedule(time: String?, daily: Boolean, action: Runnable): TimerTask? {
        // A null time throws here, and a non-numeric part throws in toInt, rather than returning
        // null.
        val splits = time!!.split(":")
        var delay = -1L
        if (splits.size == 3) {
            val hours = splits[0].toInt()
            val min = splits[1].toInt()
            val second = splits[2].toInt()
            val now = DateFormatter.instance.currentTimeMillis()
            val date = Date(DateFormatter.instance.currentTimeMillis())
            // Local midnight of the current day, used as the base for the target time.
            val time1 = Date(date.year, date.month, date.date).time

            // Example: at 15:00, "08:30:00" gives today 08:30, which is past, so the loop moves it
            // to tomorrow and the delay is 17.5 hours.
            var without = time1 + 1000 * (second + min * 60 + hours * 60 * 60)
            // Uses <= so a time equal to now runs a day later, never immediately.
            while (without <= now) {
                without += DateUtils.DAY_IN_MILLIS
            }
            delay = without - now
        }
        // Only the -1 marker can get here, because the loop makes any computed delay positive.
        if (delay < 0) {
            return null
        }
        val timerTask = object : TimerTask() {
            override fun run() {
                try {
                    action.run()
                } catch (e: RuntimeException) {
                    // Keeps the shared Timer thread alive for the other scheduled tasks.
                    e.printStackTrace()
                }
            }
        }
        if (daily) {
            // Repeats every 24 hours from the first run. All tasks share one Timer thread and run
            // one after another.
            timer.scheduleAtFixedRate(timerTask, delay, DateUtils.DAY_IN_MILLIS)
        } else {
            timer.schedule(timerTask, delay)
        }
        return timerTask
    }
}
