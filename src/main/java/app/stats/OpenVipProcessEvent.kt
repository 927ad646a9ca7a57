/*
 * Reports the "scanking_vip_process" payment flow event. It decides where scan type and picture
 * origin come from, logs the payment figures, adds the four shared user attributes and then puts
 * every payment argument plus a fixed version 5.
 */
package app.stats

import app.util2.AppLog
import com.cf.scan.common.Mode
import com.cf.scan.modules.appcorewraper.GCoreWrapper

class OpenVipProcessEvent : BaseEvent("scanking_vip_process") {
    companion object {

        private val TAG = OpenVipProcessEvent::class.java.simpleName

        fun reportVipProcess(
            pay_result: Int, pay_type: Int, fail_detail: String, pay_money: Int,
            order_id: String, source: Int, pay_times: Int, action: Int
        ) {
            // These defaults hold for any source outside 11 to 17: the DEFAULT mode name and the
            // HOME_TAB ordinal.
            var pic_mode: String = Mode.PictureMode.DEFAULT.name
            var pic_from = Mode.PictureFrom.HOME_TAB.ordinal
            var isEditoeDocContinue = false
            // only these sources take the scan type and picture origin from the export helper
            for (id in arrayOf(11, 12, 13, 14, 15, 16, 17)) {
                if (source == id) {
                    isEditoeDocContinue = true
                    break
                }
            }
            if (isEditoeDocContinue) {
                // The export helper's current state replaces the defaults; for example, source 13
                // reads it, while source 10 keeps DEFAULT and HOME_TAB.
                pic_mode = GCoreWrapper.getInstance().exportHelper.pictureMode.name
                pic_from = GCoreWrapper.getInstance().exportHelper.pictureFrom.ordinal
            }
            AppLog.logger.log(
                TAG,
                "payResult = " + pay_result + " payMoney = " + pay_money + " payTimes = " + pay_times
            )
            val event = OpenVipProcessEvent()
            event.addLoginType()
            event.addUserType()
            event.addBindState()
            event.addVipStatus()
            // scan_type is sent as an enum name and pic_from as an ordinal, so reordering
            // PictureFrom changes the reported values.
            event.put("scan_type", pic_mode)
            event.put("pic_from", pic_from)
            event.put("source", source)
            event.put("version", 5)
            event.put("pay_type", pay_type)
            event.put("pay_result", pay_result)
            event.put("fail_detail", fail_detail)
            event.put("pay_money", pay_money)
            event.put("order_id", order_id)
            event.put("pay_times", pay_times)
            event.put("action", action)
            event.report()
        }
    }
}
