/*
 * Shows the same fixed toast on every tap and ignores the clicked view.
 */
package app.setting.ui

import android.view.View
import app.util2.ToastUtils

/**
 * Check for updates. There is no update server here, so it answers that this is the latest
 * version.
 */
object ByteCommandClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ToastUtils.showToast("已是最新版本")
    }
}
