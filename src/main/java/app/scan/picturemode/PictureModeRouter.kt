/*
 * Routes each guide call to the guide registered for the current picture mode. The mode is read
 * from PicViewModel in bindViews, so bindViews must run before hide, isShowing, nextStep,
 * isFirstStep, attachTo or dismissGuide; otherwise the lateinit pictureMode throws. Each of those
 * calls looks the mode up in the handlers map and forwards to the guide it finds. Modes with no
 * entry get the FILE_SCAN guide instead.
 */
package app.scan.picturemode

import android.app.Activity
import android.util.ArrayMap
import android.widget.LinearLayout
import app.camera.takepicture.file.FileScanGuide
import app.camera.takepicture.guide.CameraScanGuide
import app.camera.takepicture.idcard.IdCardGuide
import app.camera.takepicture.license.BusinessLicenseGuide
import app.camera.util.CameraController
import app.scan.camera.basic.BasicTakePic
import app.scan.camera.single.SingleModeTakePic
import app.scan.camera.special.SpecialTakePic
import app.scan.picturemode.accountbook.AccountBookGuide
import app.scan.picturemode.bankcard.BankCardGuide
import com.cf.scan.common.Mode
import com.cf.scan.modules.camerascan.CameraScanVM
import com.cf.scan.modules.photograph.PicViewModel

class PictureModeRouter: CameraScanGuide{

    //拍照时的 mode，用来选择引导页
    lateinit var pictureMode:Mode.PictureMode

    /**
     * Holds eight guides, one per mode, all created eagerly when the router is built; the map is
     * keyed by enum value, so each mode has at most one guide.
     */
    val handlers = ArrayMap<Mode.PictureMode, CameraScanGuide>()

    init {
        handlers.apply{
            put(
                Mode.PictureMode.BANK_CARD, BankCardGuide()
            )
            put(
                Mode.PictureMode.ID_CARD, IdCardGuide()
            )
            put(
                Mode.PictureMode.ACCOUNT_BOOK, AccountBookGuide()
            )
            put(
                Mode.PictureMode.BUSINESS_LICENSE, BusinessLicenseGuide()
            )
            put(
                Mode.PictureMode.FILE_SCAN, FileScanGuide()
            )
            put(
                Mode.PictureMode.OCR, SingleModeTakePic()
            )
            put(
                Mode.PictureMode.TRANSLATE, BasicTakePic()
            )
            put(
                Mode.PictureMode.EXCEL_OCR, SpecialTakePic()
            )
        }
    }

    override fun bindViews(
        cameraMgr: CameraController,
        picViewModel: PicViewModel,
        cameraScanVM: CameraScanVM,
        guideViewContainer: LinearLayout
    ) {
        // 拿到picMode 开启guide
        pictureMode = picViewModel.pictureMode
        // Forwards the same four arguments unchanged, so the chosen guide binds to the camera,
        // both view models and the container.
        handlerFor(pictureMode).bindViews(cameraMgr, picViewModel, cameraScanVM,guideViewContainer)

    }
    /**
     * Calls show on every registered guide, not just the current mode's, and then empties the map,
     * so later lookups find no handler.
     */
    override fun show(){
        handlers.forEach{
            it.value.show()
        }
        handlers.clear()
    }
    override fun hide() {
        handlerFor(pictureMode).hide()
    }
    override fun isShowing(): Boolean {
        return handlerFor(pictureMode).isShowing()
    }

    override fun nextStep() {
        val handler = handlerFor(pictureMode)
        // Advances only when the current guide is not showing; while it is showing, the call does
        // nothing.
        if (handler.isShowing()) return
        handler.nextStep()
    }

    override fun isFirstStep(): Boolean {
        return handlerFor(pictureMode).isFirstStep()
    }

    // 没有对应的 handler 时退回到 FILE_SCAN
    fun handlerFor(mode: Mode.PictureMode) = handlers[mode]?:handlers[Mode.PictureMode.FILE_SCAN]!!

    /**
     * Attaches only the current mode's guide to the activity.
     */
    override fun attachTo(activity: Activity) {
        handlerFor(pictureMode).attachTo(activity)
    }

    override fun dismissGuide() {
        handlerFor(pictureMode).dismissGuide()
    }


}
