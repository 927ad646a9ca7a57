/*
 * Adapts a Kotlin lambda to Runnable by calling it from run.
 */
package app.util

/**
 * Runs a Kotlin block where a [Runnable] is needed (e.g. ScheduledExecutorService.schedule).
 */
class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
