package app.stats.session

import tracker.event.AnalyticsEvent

/**
 * app启动上报事件
 */
class StartupReport : AnalyticsEvent("scankingfree_startup")
