/*
 * Runs a three-screen capture guide that allows two pictures and two album picks. resetState sets
 * step to 0 and shows the first screen, whose button and nextStep both call showStep2, which sets
 * step to 1. Each restartTakePicFlow call then moves one step: from step 1 it shows the third
 * screen and sets step 2; from step 2 it finishes and sets step -1. canStartTakePic allows capture
 * only when the shared picture count is 0 or 2.
 */
package app.camera.takepicture.idcard

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.util.AppContext
import app.util2.PrivacyTextUtil
import app.util2.ToastUtils
import com.cf.scan.databinding.CameraScanIdCardGuide1Binding
import com.cf.scan.databinding.CameraScanIdCardGuide2Binding
import com.cf.scan.databinding.CameraScanIdCardGuide3Binding
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cmcm.notemaster.R

class IdCardGuide() : BaseTakePic() {
    private lateinit var guide1Binding: CameraScanIdCardGuide1Binding
    private lateinit var guide2Binding: CameraScanIdCardGuide2Binding
    private lateinit var guide3Binding: CameraScanIdCardGuide3Binding

    private var step = 0

    override fun onTakePicSkipped() {
        ToastUtils.showToast(R.string.camera_scan_id_card_back_tip)
    }

    /**
     * Any step other than 1 or 2 is ignored, including 0 before the second screen and -1 after
     * finishing, so repeated calls do not finish twice.
     */
    override fun restartTakePicFlow() {
        when (step) {
            1 -> {
                val inflate = LayoutInflater.from(AppContext.context).inflate(R.layout.camera_scan_id_card_guide3, null, false)
                guide3Binding = CameraScanIdCardGuide3Binding.bind(inflate)
                val guide3View = inflate
                setGuideView(guide3View)
                step = 2
            }
            2 -> {
                finishTakePic()
                step = -1
            }
            else -> {

            }
        }
    }

    override fun nextStep() {
        // Only step 0 is handled here; every later step falls through to the base behaviour.
        if (step == 0) {
            showStep2()
        } else {
            super.nextStep()
        }
    }

    fun showStep2() {
        val inflate = LayoutInflater.from(AppContext.context).inflate(R.layout.camera_scan_id_card_guide2, null, false)
        guide2Binding = CameraScanIdCardGuide2Binding.bind(inflate)
        val guide2View = inflate
        setGuideView(guide2View)
        // Step 1 is what lets the next restartTakePicFlow call show the third screen.
        step = 1
    }

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun resetState() {
        super.resetState()
        step = 0
        // The limit of 2 matches the two screens that come after the first screen.
        cameraScanVM.maxAllowPicNum.value = 2
        cameraScanVM.albumPickNum.value = 2
        cameraScanVM.autoFocusDone.value = false
        cameraScanVM.takingPicAllowed.value = false
        val context = AppContext.context
        val inflate = LayoutInflater.from(context).inflate(R.layout.camera_scan_id_card_guide1, null, false)
        guide1Binding = CameraScanIdCardGuide1Binding.bind(inflate)
        val guide1View = inflate
        setGuideView(guide1View)
        // The button gives the same result as nextStep at step 0.
        guide1Binding.cameraScanTxtMakeNow.setOnClickListener(IdCardClickListener(this))
        // Make the links in the privacy tip clickable
        val text = guide1Binding.commonScanPrivacyTip.text.toString()
        guide1Binding.commonScanPrivacyTip.text = PrivacyTextUtil.buildPrivacyText(context, text)
        guide1Binding.commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a colored box from flashing over a link when it is tapped.
        guide1Binding.commonScanPrivacyTip.highlightColor =
            context.resources.getColor(android.R.color.transparent)
    }

    // Taking a picture is only allowed before the front side or after both sides
    override fun canStartTakePic(): Boolean {
        // With a count of 1, or a null count (through the safe calls), this returns false.
        return cameraScanVM.picNum.value?.equals(0) == true
                 || cameraScanVM.picNum.value?.equals(2) == true
    }
}
