/*
 * Supplies camera scan UI state and styling. It reads the auto-clip flag from default preferences
 * and maps the multi-photo and flashlight on/off states to drawable and color resource ids for the
 * caller to apply.
 */
package app.camera.listener

import app.storage.PrefsStore
import com.cmcm.notemaster.R

object CameraScanUiUtils {

    /**
     * 自动裁剪开关是否是打开状态
     */
    fun isAutoClipOpened(): Boolean =
        PrefsStore.getDefault().getBoolean("key_auto_clip_opened", false)

    /**
     * 多图模式下按钮的样式
     */
    fun getMultiPhotoStyle(isMultiPhotoOpened: Boolean): Pair<Int, Int> {
        // The first value is the background drawable and the second is the text color id.
        return if (isMultiPhotoOpened) {
            Pair(R.drawable.camera_scan_multi_photo_bg_select, R.color.common_blue)
        } else {
            Pair(R.drawable.camera_scan_multi_photo_bg_normal, R.color.common_gray)
        }
    }

    /**
     * 获取手电筒按钮图标
     */
    fun getFlashIcon(isSelected: Boolean): Int {
        return if (isSelected) {
            R.drawable.camera_scan_flash_opened_white
        } else {
            R.drawable.camera_scan_flash_closed_white
        }
    }
}
