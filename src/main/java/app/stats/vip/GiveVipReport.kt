/*
 * Analytics event type named scanking_give_vip with no extra fields.
 */
package app.stats.vip

import tracker.event.AnalyticsEvent

class GiveVipReport: AnalyticsEvent("scanking_give_vip")
