/*
 * First reports the click, then copies the WeChat string resource, shows a toast and closes the
 * dialog.
 */
package app.mine.ui

import android.content.Context
import android.view.View
import app.stats.MainEvent
import app.stats.OpenVipProcessEvent
import app.util.ClipboardUtils
import app.util2.ToastUtils
import com.cf.scan.modules.tabmine.VipServiceDialog
import com.cmcm.notemaster.R

// Click listener in the VIP service dialog that copies the service WeChat account.
class VipServiceWechatListener(
    val dialog: VipServiceDialog,
    val vipLevel: Int,
    val source: Int,
    val context: Context,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // -1 means no VIP level, so a VIP-process event carrying source is sent instead; for
        // example, vipLevel 2 reports (3, 2, 0), and toByte truncates larger levels.
        if (vipLevel != -1) {
            MainEvent.reportMainTab(3.toByte(), vipLevel.toByte(), 0.toByte())
        } else {
            val source = this.source
            val tag = ""
            OpenVipProcessEvent.reportVipProcess(0, 0, tag, 0, tag, source, 0, 5)
        }

        val text = context.getString(R.string.vip_service_wechat)
        ClipboardUtils.copy(text)
        ToastUtils.showToast(R.string.copy_to_clipboard_tip)
        dialog.dismiss()
    }
}
