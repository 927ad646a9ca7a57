/*
 * Restyles the two mode buttons when the observed flag changes. The title text takes the
 * background and color returned by the UI utilities. The mode switch button gets the gray normal
 * background when the flag is true and the blue selected one when it is false.
 */
package app.camera.listener

import androidx.lifecycle.Observer
import com.cf.scan.modules.camerascan.CameraFragment
import com.cmcm.notemaster.R

class PhotoButtonStyleObserver(private val fragment: CameraFragment):
    Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        // A null value throws at this cast.
        val isSecond = it as Boolean
        val textStyle = CameraScanUiUtils.getMultiPhotoStyle(isSecond)
        val selectedColor = textStyle.second
        fragment.viewBinding.titleText.setBackgroundResource(textStyle.first)
        fragment.viewBinding.titleText.setTextColor(fragment.resources.getColor(selectedColor))

        val rightAreaStyle = if (isSecond) {
            Pair(R.drawable.camera_scan_multi_photo_bg_normal, R.color.common_gray)
        } else {
            Pair(R.drawable.camera_scan_multi_photo_bg_select, R.color.common_blue)
        }
        val rightColor = rightAreaStyle.second
        fragment.viewBinding.modeSwitchLeft.setBackgroundResource(rightAreaStyle.first)
        fragment.viewBinding.modeSwitchLeft.setTextColor(fragment.resources.getColor(rightColor))
    }
}
