/*
 * Handles a quality choice. It stores the index on the controller, marks it in the popup and saves
 * it to preferences, then closes and drops the popup. When a camera manager exists, it applies the
 * size on a background thread.
 */
package app.camera.listener

import android.content.Context
import app.storage.PrefsStore
import app.ui.select.SelectCallback
import app.ui.select.TextItemState
import app.util.ThreadUtils
import app.util2.AppLog
import com.cf.scan.modules.camerascan.SetCameraPicSizeAction
import com.cf.scan.user.User

class HdSelectListener(
    private val presenter: HdPictureSizeController,
    private val context: Context
) : SelectCallback {

    override fun onSelect(pos: Int, item: TextItemState?) {
        AppLog.log("Camera HD Click", "pos: $pos", item)
        // A tap on an already checked item is ignored while no user is logged in.
        if (item?.checked?.get() == true && User.instance.loginInfo == null) {
            return
        }
        presenter.selectedIndex = pos
        presenter.selectPopup?.selectItem(pos)
        val prefs = PrefsStore.getDefault()
        prefs.storage.putInt(prefs.buildKey("key_hd_last_select_index"), presenter.selectedIndex)
        PrefsStore.getDefault().flush()
        presenter.selectPopup?.dismiss()
        presenter.selectPopup = null
        if (presenter.cameraManager != null) {
            ThreadUtils.execute(SetCameraPicSizeAction(presenter))
        }
    }
}
