package app.stats.session

import analytics.AnalyticsEvent

/**
 * app启动上报事件
 */
class StartupReport : AnalyticsEvent("scankingfree_startup")
