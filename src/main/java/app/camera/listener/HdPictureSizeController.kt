/*
 * Manages the HD picture size choice and the HD tip popup on the camera scan screen.
 * choosePictureSize picks from pictureSizes by selectedIndex, which loadSelectedIndex restores
 * from preferences. When no list is set, it falls back to the camera's supported sizes. As a touch
 * interceptor it dismisses the popup and clears the tip when the finger lifts, saves the tip flag,
 * and mirrors the state to the view model through syncViewModel.
 */
package app.camera.listener

import android.hardware.Camera
import android.view.MotionEvent
import app.camera.util.CameraController
import app.camera.util.SizeAreaComparator
import app.storage.PrefsStore
import app.util2.AppLog
import com.cf.scan.common.ui.widget.selectsingle.SelectSingle
import com.cf.scan.modules.camerascan.CameraScanVM
import com.cf.scan.modules.camerascan.widget.TopInterceptView
import com.cf.scan.user.User
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class HdPictureSizeController : TopInterceptView.TouchInterceptListener {
    var selectPopup: SelectSingle? = null
    var pictureSizes: List<Camera.Size>? = null
    var cameraManager: CameraController? = null
    var viewModel: CameraScanVM? = null

    var selectedIndex: Int = 1
    /**
     * 高清画质选中状态
     */
    var hdSelected: Boolean = false

    /**
     * 高清画质，弹窗提示状
     */
    var hdTipVisible: Boolean = false

    /**
     * Writes hdSelected into tipVisible and hdTipVisible into hasPicTaken, and does nothing until
     * viewModel is set.
     */
    fun syncViewModel() {
        viewModel?.let {
            it.tipVisible.value = hdSelected
            it.hasPicTaken.value = hdTipVisible
        }
    }

    fun shouldShowHdTip(): Boolean {
        return hdTipVisible || selectPopup?.container != null
    }

    /**
     * The fallback returns null when there is no camera, no supported list, or no size with a
     * long/short ratio under 1.6666666. For example, 1920x1080 (ratio 1.78) is skipped and
     * 1600x1200 (ratio 1.33) is returned.
     */
    fun choosePictureSize(cameraMgr: CameraController): Camera.Size? {
        val size = pictureSizes
        if (size == null) {
            val camera = cameraMgr.camera
            if (camera != null) {
                val parameters = camera.parameters
                val ss = parameters.supportedPictureSizes
                if (ss != null) {
                    Collections.sort(ss, SizeAreaComparator)
                    // Take the first size whose aspect ratio is below 5:3
                    for (candidate in ss) {
                        if (candidate == null) continue

                        val ratio = max(candidate.height, candidate.width).toDouble() / min(
                            candidate.height, candidate.width
                        )

                        if (ratio >= 1.6666666f) continue
                        AppLog.info(
                            "CameraUtil",
                            "picture width = ${candidate.width} picture height = ${candidate.height}"
                        )
                        return candidate
                    }
                    AppLog.info("CameraUtil", "No supported picture size found")
                }
            }
            return null
        }
        // Clamp the selected index to the available sizes
        if (selectedIndex >= size.size) {
            selectedIndex = size.size - 1
        }
        return size[selectedIndex]
    }

    fun loadSelectedIndex() {
        selectedIndex = PrefsStore.getDefault().getInt("key_hd_last_select_index", 1)
        // Index 0 needs a current user
        if (selectedIndex == 0 && User.instance.loginInfo == null) {
            selectedIndex = 1
        }
    }

    /**
     * After an ACTION_UP the popup is null and hdTipVisible is false, so this returns false; other
     * actions return the current tip state.
     */
    override fun intercept(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            selectPopup?.dismiss()
            selectPopup = null
            if (hdTipVisible) {
                hdTipVisible = false
                syncViewModel()
                PrefsStore.getDefault().putBoolean(
                    "key_hd_pop_tip", hdTipVisible
                )
                PrefsStore.getDefault().checkInitialized()
            }
        }
        return shouldShowHdTip()
    }
}
