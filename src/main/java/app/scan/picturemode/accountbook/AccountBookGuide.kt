/*
 * Shows the account-book mode's two-page guide overlay on top of the BaseTakePic flow. resetState
 * sets the view-model limits and shows guide page 1. Both a tap on its make-now button and
 * nextStep at step 0 go to showSecondGuide, which swaps in page 2 and sets step to 1.
 * restartTakePicFlow then finishes the capture once the picture count reaches the allowed maximum.
 */
package app.scan.picturemode.accountbook

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import app.util.AppContext
import app.util2.PrivacyTextUtil
import com.cf.scan.databinding.CameraScanAccountBookGuide1Binding
import com.cf.scan.databinding.CameraScanAccountBookGuide2Binding
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cmcm.notemaster.R

/**
 * AccountBook Mode 引导遮罩：先显示引导页 1，点击后切换到引导页 2
 */
class AccountBookGuide : BaseTakePic(){

    /**
     * Page state: 0 means page 1 is shown, 1 means page 2, and -1 means capture has finished.
     */
    var step = 0

    /**
     * At page 1 this opens page 2; from any other step, the base class takes over.
     */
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
        // Up to 50 pictures, one album pick, focus treated as already done, and shooting disabled
        // until changed elsewhere.
        cameraScanVM.maxAllowPicNum.value = 50
        cameraScanVM.albumPickNum.value =1
        cameraScanVM.autoFocusDone.value = true
        cameraScanVM.takingPicAllowed.value = false

        // flow 起点 通过 view 的 单击事件 调用 showSecondGuide
        var context = AppContext.context
        // Inflated without a parent; setGuideView decides where the view goes.
        val rootView = LayoutInflater.from(context).inflate(R.layout.camera_scan_account_book_guide1, null, false)
        guide1Binding = CameraScanAccountBookGuide1Binding.bind(rootView).apply {

            setGuideView(rootView)

            cameraScanTxtMakeNow.setOnClickListener(AccountBookGuideClickListener(guide = this@AccountBookGuide))

            // Rebuilds the tip text with PrivacyTextUtil; LinkMovementMethod makes its link spans
            // clickable, and the transparent highlight hides the press color.
            val text = commonScanPrivacyTip.text.toString()
            commonScanPrivacyTip.text = PrivacyTextUtil.buildPrivacyText(context, text)
            commonScanPrivacyTip.movementMethod = LinkMovementMethod.getInstance()
            commonScanPrivacyTip.highlightColor  = context.resources.getColor(android.R.color.transparent)

        }
    }

    override fun restartTakePicFlow() {
        // Limit is maxAllowPicNum only while shooting is allowed, else 1. After resetState
        // shooting is off, so max is 1 and one picture at step 1 finishes; with shooting on and
        // 50, it finishes at 50.
        val max = cameraScanVM.takingPicAllowed.value!!.run{
            if(this) cameraScanVM.maxAllowPicNum.value!!
            else 1
        }

        if(step == 1 && cameraScanVM.picNum.value!! >= max) {
            finishTakePic()
            // Moving off step 1 stops this from finishing a second time.
            step = -1
        }

    }

    /**
     * Replaces page 1 with page 2 through setGuideView.
     */
    fun showSecondGuide(){
        var context = AppContext.context
        val rootView = LayoutInflater.from(context).inflate(R.layout.camera_scan_account_book_guide2, null, false)
        guide2Binding = CameraScanAccountBookGuide2Binding.bind(rootView).apply {

            setGuideView(rootView)
            step = 1
        }

    }

    /**
     * Set by resetState; guide2Binding is set only once showSecondGuide has run.
     */
    lateinit var guide1Binding: CameraScanAccountBookGuide1Binding

    lateinit var guide2Binding: CameraScanAccountBookGuide2Binding

}
