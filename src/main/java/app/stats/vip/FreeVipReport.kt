/*
 * Analytics event type named scanking_free_vip with no extra fields.
 */
package app.stats.vip

import tracker.event.AnalyticsEvent

class FreeVipReport: AnalyticsEvent("scanking_free_vip")
