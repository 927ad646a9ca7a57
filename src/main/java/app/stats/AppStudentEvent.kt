/*
 * Reports the "scanking_app_student" analytics event carrying a shown flag and an action code,
 * each as a byte.
 */
package app.stats

import tracker.event.AnalyticsEvent

class AppStudentEvent : AnalyticsEvent("scanking_app_student") {

    companion object {
        fun reportAppStudent(_showed: Byte, _action: Byte) {
            val event = AppStudentEvent()
            event.put("showed", _showed)
            event.put("action", _action)
            event.report()
        }
    }
}
