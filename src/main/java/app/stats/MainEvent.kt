/*
 * Logs and then reports a "scankingfree_main" tab event carrying login type, user type, WeChat
 * binding and VIP status from BaseEvent, followed by the tab, clicked and extra byte codes.
 */
package app.stats

import app.util2.AppLog

class MainEvent : BaseEvent("scankingfree_main") {

    companion object {

        fun reportMainTab(_tab: Byte, _clicked: Byte, _extra: Byte) {
            AppLog.logger.log(
                "scankingfree_main",
                "tab:" + _tab + "  clicked:" + _clicked + "  extra:" + _extra
            )
            val event = MainEvent()
            event.addLoginType()
            event.addUserType()
            event.addBindState()
            event.addVipStatus()
            event.put("tab", _tab)
            event.put("clicked", _clicked)
            event.put("extra", _extra)
            event.report()
        }
    }
}
