/*
 * Shows a one-time function introduction dialog on the home screen. showGuidePop returns early
 * when the activity is finishing or destroyed, because a dialog cannot be shown on a window that
 * is going away. It also returns when the version flag stored in PrefsStore equals the fixed
 * version string. Otherwise it builds an untitled, non-cancelable dialog from
 * DialogHomeFuncIntroductionBinding that only its button can close, and shows it.
 */
package com.cf.scan.modules.homepop

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import app.storage.PrefsStore
import com.cf.scan.databinding.DialogHomeFuncIntroductionBinding

/**
 * 首页弹窗管理: shows the function introduction guide once per app version.
 */
class HomePopMgr {

    /**
     * Shows the guide unless it was already shown for this version (ShowGuidePopCallback stores
     * the version under key_home_dlg_new_user_flag once it is shown).
     */
    fun showGuidePop(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val shownVersion = PrefsStore.getDefault().getString("key_home_dlg_new_user_flag", "")
        if (shownVersion == "1.0.1.059") {
            return
        }
        val binding = DialogHomeFuncIntroductionBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.btnPositive.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Runs as soon as the dialog is shown, not from the button's dismiss, so it does not wait
        // on the user.
        ShowGuidePopCallback(this, activity).invoke()
    }
}
