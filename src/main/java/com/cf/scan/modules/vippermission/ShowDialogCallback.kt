/*
 * Handles the outcome of a permission check as a function object. It closes the waiting dialog,
 * then either passes the response on to toNext or shows a toast. Only a response whose limitType
 * is 1 reaches toNext. A null response, or a used-up count for a user who qualifies, ends with a
 * message instead.
 */
package com.cf.scan.modules.vippermission

import android.app.Activity
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import com.cf.scan.user.User
import com.cf.scan.user.model.VipInfo
import com.cmcm.notemaster.R
import app.util.AppContext
import app.util2.ToastUtils
import app.scan.vip.gate.VipGate

internal class ShowDialogCallback(
    private val vipBase: VipGate,
    private val dialog: AwesomeDialog,
    private val activity: Activity,
    private val toNext: (PermissionResponse?, Int?) -> Unit
) : (PermissionResponse?) -> Unit {

    override fun invoke(response: PermissionResponse?) {
        dialog.dismiss()

        // The dialog is dismissed before this check so that it closes even when the screen is
        // already leaving. Nothing else runs once the activity is destroyed or finishing.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        if (response == null) {
            val str = activity.getString(R.string.vip_permission_check_failed)
            ToastUtils.showToast(str)
            return
        }

        when {
            response.limitType == 1 -> {
                toNext(response, null)
            }
            else -> {
                // Table recognition, Excel export and advanced OCR are only limited for yearly members
                val isYearlyVip: Boolean
                // For these three keys, the used-up message appears only when vipPackage is
                // "yearly". A null VipInfo counts as not yearly. Every other key always qualifies.
                if (vipBase.permissionKey == "biaogeshibie"
                    || vipBase.permissionKey == "ocr_export_excel"
                    || vipBase.permissionKey == "ocr_advanced"
                ) {
                    val vipInfo: VipInfo? = User.instance.vipInfo
                    isYearlyVip = vipInfo?.vipPackage == "yearly"
                } else {
                    isYearlyVip = true
                }

                // Example: limitType 2, remainCount 0, key ocr_advanced and a non-yearly package
                // give no toast, and toNext is not called, so nothing visible happens.
                if (response.limitType != 1 && response.remainCount <= 0 && isYearlyVip) {
                    ToastUtils.showToast(AppContext.getContext().getString(R.string.use_time_over))
                }
            }
        }
    }

}
