/*
 * Configures a file-style capture with up to 50 pictures, one album pick, focus treated as done
 * and capturing not yet allowed, and shows a guide view only for the DESIGN, NOTES, TEACHING and
 * CONTRACT modes. resetState moves step to 1, and restartTakePicFlow finishes once the picture
 * count reaches the limit. It then sets step to -1 so that later calls do nothing.
 */
package app.camera.takepicture.file

import android.view.LayoutInflater
import com.cf.scan.common.Mode
import com.cf.scan.databinding.CameraScanFileScanGuideBinding
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cmcm.notemaster.R
import app.util.AppContext

open class FileScanGuide : BaseTakePic() {
    private lateinit var guideBinding: CameraScanFileScanGuideBinding
    private var step = 0

    override fun restartTakePicFlow() {
        // The `!!` throws if this value was never set.
        val allowTakingPic = cameraScanVM.takingPicAllowed.value!!
        // In multiple mode the flow ends only once the maximum number of pictures is reached
        val maxNum = if (allowTakingPic) cameraScanVM.maxAllowPicNum.value!! else 1
        // With capturing not allowed, maxNum is 1, so the first picture finishes the flow; with
        // capturing allowed and a limit of 50, it finishes at the 50th.
        if (step == 1 && cameraScanVM.picNum.value!!.toInt() >= maxNum) {
            finishTakePic()
            step = -1
        }
    }

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun resetState() {
        super.resetState()
        step = 1
        cameraScanVM.maxAllowPicNum.value = 50
        cameraScanVM.albumPickNum.value = 1
        cameraScanVM.autoFocusDone.value = true
        cameraScanVM.takingPicAllowed.value = false
        when(picViewModel.pictureMode) {
            Mode.PictureMode.DESIGN, Mode.PictureMode.NOTES, Mode.PictureMode.TEACHING, Mode.PictureMode.CONTRACT -> {
                val inflate = LayoutInflater.from(AppContext.context).inflate(R.layout.camera_scan_file_scan_guide, null, false)
                guideBinding = CameraScanFileScanGuideBinding.bind(inflate)
                val guide1View = inflate
                setGuideView(guide1View)
            }
            else -> {}
        }
    }
}
