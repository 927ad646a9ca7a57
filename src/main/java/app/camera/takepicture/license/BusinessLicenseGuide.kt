/*
 * Runs a two-screen capture guide that allows a single picture and a single album pick. resetState
 * sets step to 0 and shows the first screen, with a clickable privacy tip and a button that calls
 * showStep2. showStep2, also reached through nextStep at step 0, shows the second screen and sets
 * step to 1. The next restartTakePicFlow call then finishes the capture and sets step to -1.
 */
package app.camera.takepicture.license

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.util.AppContext
import app.util2.PrivacyTextUtil
import com.cf.scan.databinding.CameraScanBusinessLicenseGuide1Binding
import com.cf.scan.databinding.CameraScanBusinessLicenseGuide2Binding
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cmcm.notemaster.R

class BusinessLicenseGuide() : BaseTakePic() {
    private lateinit var guide1Binding: CameraScanBusinessLicenseGuide1Binding
    private lateinit var guide2Binding: CameraScanBusinessLicenseGuide2Binding

    private var step = 0

    override fun restartTakePicFlow() {
        // Only step 1 finishes; at step 0 or -1 the call does nothing, so finishing happens at
        // most once per reset.
        if (step == 1) {
            finishTakePic()
            step = -1
        }
    }

    override fun nextStep() {
        // Later steps defer to the base class.
        if (step == 0) {
            showStep2()
        } else {
            super.nextStep()
        }
    }

    fun showStep2() {
        val inflate = LayoutInflater.from(AppContext.context).inflate(R.layout.camera_scan_business_license_guide2, null, false)
        guide2Binding = CameraScanBusinessLicenseGuide2Binding.bind(inflate)
        val guide2View = inflate
        setGuideView(guide2View)
        // From here, the next restartTakePicFlow call ends the capture.
        step = 1
    }

    override fun isFirstStep(): Boolean {
        return step == 0
    }

    override fun resetState() {
        super.resetState()
        step = 0
        // One picture is enough, because the flow finishes at the first restart after the second
        // screen.
        cameraScanVM.maxAllowPicNum.value = 1
        cameraScanVM.albumPickNum.value = 1
        cameraScanVM.autoFocusDone.value = false
        cameraScanVM.takingPicAllowed.value = false
        val context = AppContext.context
        val inflate = LayoutInflater.from(context).inflate(R.layout.camera_scan_business_license_guide1, null, false)
        guide1Binding = CameraScanBusinessLicenseGuide1Binding.bind(inflate)
        val guide1View = inflate
        setGuideView(guide1View)
        // Clicking the button jumps straight to the second screen.
        guide1Binding.cameraScanTxtMakeNow.setOnClickListener(BusinessLicenseClickListener(this))
        // Make the links in the privacy tip clickable
        val text = guide1Binding.commonScanPrivacyTip.text.toString()
        // Rebuilds the tip from its own layout text so that its links become clickable spans.
        guide1Binding.commonScanPrivacyTip.text = PrivacyTextUtil.buildPrivacyText(context, text)
        guide1Binding.commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
        guide1Binding.commonScanPrivacyTip.highlightColor = context.resources.getColor(android.R.color.transparent)
    }
}
