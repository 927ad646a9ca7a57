/*
 * Closes the save-quality dialog, then reports the chosen quality through the state's optional
 * callback. Quality 100 is reported only to VIP users; for anyone else, checkContext is called
 * with the dialog state's context instead.
 */
package com.cf.scan.share.helper

import androidx.appcompat.app.AppCompatDialog

import com.cf.scan.user.User

import app.mine.ui.checkContext
import app.share.setting.SaveQualityDialogState

class Save2AlbumChooserCreate2(val state: SaveQualityDialogState) : (AppCompatDialog)->Unit {
    override fun invoke(dialog: AppCompatDialog) {
        // The dialog is closed first on every path, including the non-VIP one.
        dialog.dismiss()
        val state = state
        if(state.quality != 100) {
            state.onQualityChanged?.invoke(state.quality)
        }else {
            // 选项100仅对VIP用户开放
            val vipInfo = User.instance.vipInfo
            // Quality 100 runs the option only when isVip is 1; otherwise checkContext
            // takes over.
            if(vipInfo?.isVip == 1) {
                state.onQualityChanged?.invoke(state.quality)
            }else {
                checkContext(state.context,14)
            }
        }
    }
}
