/*
 * Shows the bank-card mode's two-page guide overlay over the BaseTakePic flow. resetState limits
 * capture to one picture and shows page 1. A tap on make-now, or nextStep at step 0, switches to
 * page 2 and sets step to 1. Unlike the account-book guide, restartTakePicFlow finishes at step 1
 * without checking the picture count.
 */
package app.scan.picturemode.bankcard

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.util.AppContext
import app.util2.PrivacyTextUtil
import com.cf.scan.databinding.CameraScanBankCardGuide1Binding
import com.cf.scan.databinding.CameraScanBankCardGuide2Binding
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cmcm.notemaster.R

class BankCardGuide : BaseTakePic() {

    /**
     * 0 means page 1 is shown, 1 means page 2, and -1 means capture has finished.
     */
    var step = 0

    override fun nextStep(){
        if(step == 0) showSecondGuide()
        else super.nextStep()
    }

    override fun isFirstStep(): Boolean {
        return step ==0
    }

    override fun resetState(){
        super.resetState()
        step = 0
        // One picture and one album pick; focus is not marked done, and shooting is disabled.
        cameraScanVM.maxAllowPicNum.value = 1
        cameraScanVM.albumPickNum.value =1
        cameraScanVM.autoFocusDone.value = false
        cameraScanVM.takingPicAllowed.value = false

        // flow 起点 通过 view 的 单击事件 调用 showSecondGuide
        var context = AppContext.context
        val rootView = LayoutInflater.from(context).inflate(R.layout.camera_scan_bank_card_guide1, null, false)
        guide1Binding = CameraScanBankCardGuide1Binding.bind(rootView).apply {

            setGuideView(rootView)

            // The make-now tap is where the flow starts; it leads to showSecondGuide.
            cameraScanTxtMakeNow.setOnClickListener(BankCardGuideClickListener(guide = this@BankCardGuide))

            // Turns the tip into clickable privacy links with no visible press highlight.
            val text = commonScanPrivacyTip.text.toString()
            commonScanPrivacyTip.text = PrivacyTextUtil.buildPrivacyText(context, text)
            commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
            commonScanPrivacyTip.highlightColor  = context.resources.getColor(android.R.color.transparent)

        }
    }

    override fun restartTakePicFlow() {

        // Any restart at page 2 ends the capture; setting step to -1 keeps later restarts from
        // finishing again.
        if(step == 1) {
            finishTakePic()
            step = -1
        }

    }

    /**
     * Swaps page 2 in as the guide view.
     */
    fun showSecondGuide(){
        var context = AppContext.context
        val rootView = LayoutInflater.from(context).inflate(R.layout.camera_scan_bank_card_guide2, null, false)
        guide2Binding = CameraScanBankCardGuide2Binding.bind(rootView).apply {

            setGuideView(rootView)
            step = 1
        }

    }

    lateinit var guide1Binding: CameraScanBankCardGuide1Binding

    lateinit var guide2Binding: CameraScanBankCardGuide2Binding

}
