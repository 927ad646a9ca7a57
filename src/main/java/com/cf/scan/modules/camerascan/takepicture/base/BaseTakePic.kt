/*
 * Base for camera-scan guides that take pictures. bindViews must run first: it fills the lateinit
 * controller and view models and resets the counts. nextStep installs a focus callback on the
 * controller and then drives autofocus. That callback shows a progress dialog and calls
 * takePicture with a PictureTakenCallback wrapping PicDataUpdater. takingPic marks a capture in
 * flight and is cleared on failure or by UpdatePicDataAction. Album picks from attachTo go through
 * addPicList and then enterProcessing, the same exit finishTakePic uses.
 */
package com.cf.scan.modules.camerascan.takepicture.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.ThreadUtils
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import app.event.EventBusHelper
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.camerascan.CameraScanVM
import app.camera.util.CameraController
import app.camera.util.PictureTakenCallback
import app.camera.takepicture.guide.CameraScanGuide
import app.camera.takepicture.guide.PicDataUpdater
import com.cf.scan.modules.imagepicker.ImagePickerWithResult
import com.cf.scan.modules.photograph.PicViewModel
import com.cf.scan.modules.photograph.PictureBean
import app.stats.UseProcessEvent
import app.util2.AppLog
import app.util2.ToastUtils
import com.cmcm.notemaster.R

abstract class BaseTakePic : CameraScanGuide {

    /**
     * Set only in bindViews; reading any lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraMgr: CameraController
    lateinit var picViewModel: PicViewModel
    lateinit var cameraScanVM: CameraScanVM
    private var guideContainer: LinearLayout? = null
    var takingPic = false
    
    override fun bindViews(cameraMgr: CameraController, picViewModel: PicViewModel, cameraScanVM: CameraScanVM, guideViewContainer: LinearLayout) {
        this.cameraMgr = cameraMgr
        this.picViewModel = picViewModel
        this.cameraScanVM = cameraScanVM
        this.guideContainer = guideViewContainer
        guideContainer?.removeAllViews()
        // 清除之前的拍照
        clearPicList()
        // Runs after clearPicList; subclasses may override it to reset more state.
        resetState()
    }

    override fun show() {
        takingPic = false
    }

    override fun hide() {
        // With the default canStartTakePic, leaving the guide enters processing without the count
        // check.
        if (canStartTakePic()) {
            finishTakePic(false)
        } else {
            onTakePicSkipped()
        }
    }

    override fun isShowing(): Boolean = takingPic

    override fun nextStep() {
        // Does nothing until bindViews has supplied a container.
        val context = guideContainer?.context ?: return
        if (isPicNumFull()) {
            showMaxPicTip()
            return
        }
        AppLog.logger.log("BaseTakePic","开始拍照异步请求-自动对焦")
        // Assigning replaces any earlier callback, so only the latest nextStep's capture runs when
        // the controller fires it.
        cameraMgr.onFocusTips = {
            AppLog.logger.log("BaseTakePic","开始拍照，显示进度框")
            val dialog = AwesomeDialog.MessageBuilder(context).build()
            dialog.show()
            AppLog.logger.log("BaseTakePic","自动对焦完成，开始拍照")
            takingPic = true
            val callback = PicDataUpdater(this, dialog)
            if (cameraMgr.camera != null) {
                try {
                    cameraMgr.updateCameraRotation()
                    // The cached parameters, which SetCameraPicSizeAction updates, are pushed
                    // again just before capture.
                    cameraMgr.applyParameters(cameraMgr.cameraParameters)
                    AppLog.logger.log("BaseTakePic","调用相机拍照接口")
                    cameraMgr.camera!!.takePicture(null, null, PictureTakenCallback(cameraMgr, callback))
                } catch (e: Exception) {
                    e.printStackTrace()
                    dialog.dismiss()
                    takingPic = false
                }
            } else {
                dialog.dismiss()
                takingPic = false
            }
        }
        // Start autofocus if needed; capture right away or once the running focus ends
        val focusManager = cameraMgr.focusManager
        if (focusManager != null) {
            var focusStarted = false
            if (focusManager.isAutoFocusSupported()) {
                val state = focusManager.state
                if (state != 3 && state != 4) {
                    focusManager.startAutoFocus()
                    focusStarted = true
                }
            }
            // Used when this pass started no autofocus: the focus is locked and the listener is
            // told once.
            if (!focusStarted && focusManager.isFocusModeSupported && !focusManager.focusLocked) {
                focusManager.focusLocked = true
                focusManager.listener?.onFocusStart()
            }
            // The state is read again because startAutoFocus may have changed it. States other
            // than 3 and 4 return early: 1 is set to 2, and 0 calls clearFocusIfDone first. Only
            // states 3 and 4, or no autofocus support, reach the final clearFocusIfDone.
            if (focusManager.isAutoFocusSupported()) {
                val state = focusManager.state
                if (state != 3 && state != 4) {
                    if (state == 1) {
                        focusManager.state = 2
                        return
                    }
                    if (state == 0) {
                        focusManager.clearFocusIfDone()
                    }
                    return
                }
            }
            focusManager.clearFocusIfDone()
        }
    }

    open fun canStartTakePic(): Boolean {
        return true
    }

    open fun onTakePicSkipped() {}

    open fun resetState() {
        cameraScanVM.apply {
            picNum.value = 0
            takePicEnabled.value = false
        }
    }

    /**
     * The camera is released before the event is posted, so it is free when processing begins.
     */
    fun enterProcessing() {
        cameraMgr.release()
        EventBusHelper.postEvent("enter_img_processing", "")
    }

    fun finishTakePic(checkPicNum: Boolean = true) {
        // Both flags start false, so with defaults the count is never checked. With both set,
        // maxAllowPicNum 3 and picNum 3, only the tip shows and processing is not entered.
        if (checkPicNum && cameraScanVM.autoFocusDone.value!! && cameraScanVM.takingPicAllowed.value!!) {
            if (isPicNumFull()) {
                showMaxPicTip()
                return
            }
        }
        enterProcessing()
        UseProcessEvent.reportUseProcess(
            1,
            4,
            0,
            "",
            0,
            cameraScanVM.scanMode
        )
    }

    /**
     * Uses >=, so picNum 2 against a cap of 2 counts as full.
     */
    fun isPicNumFull(): Boolean =
        cameraScanVM.picNum.value!! >= cameraScanVM.maxAllowPicNum.value!!

    override fun dismissGuide() {
        clearPicList()
    }

    abstract fun restartTakePicFlow()

    fun clearPicList() {
        cameraScanVM.picNum.value = 0
        // Clears the list in place without reassigning it, so observers of pictures are not
        // notified.
        picViewModel.pictures.value?.clear()
    }

    fun showMaxPicTip() {
        // Formats the tip with the current picture count.
        val tip =
            guideContainer!!.context.getString(R.string.camera_scan_pic_max_tip, cameraScanVM.picNum.value)
        ToastUtils.showToast(tip)
    }

    fun addPicList(add: List<PictureBean>, callback: () -> Unit) {
        // Appends to the LiveData's own list, or to a new one when it is empty. Example: 2 held
        // plus 3 added gives picNum 5.
        val list = (picViewModel.pictures.value ?: arrayListOf()).apply {
            addAll(add)
        }
        // The values are posted on the main thread; callback runs only if both assignments
        // succeed.
        ThreadUtils.runOnMainThread {
            try {
                cameraScanVM.picNum.value = list.size
                picViewModel.pictures.value = list
                callback()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setGuideView(view: View) {
        // Replaces any previous guide view; does nothing before bindViews.
        guideContainer?.removeAllViews()
        guideContainer?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun attachTo(activity: Activity) {
        // Each chosen image becomes a PictureBean named by its path and is appended. Processing
        // then starts with the picture source set to the photo album.
        val picker = ImagePickerWithResult.prepareLaunch(activity) { images ->
            val list = arrayListOf<PictureBean>()
            images.forEach {
                list.add(PictureBean().apply {
                    name = it.path
                })
            }
            addPicList(list) {
                enterProcessing()
                UseProcessEvent.reportUseProcess(1, 5)
                GCoreWrapper.instance().exportHelper.changePictureGetType(Mode.PictureGetType.PHOTO_ALBUM)
            }
        }
        picker.config.apply {
            showCamera = false
            showVideo = false
            multiSelect = true
        }
        // The fallback 1 applies only when a value is null.
        val min = cameraScanVM.albumPickNum.value ?: 1
        val max = cameraScanVM.maxAllowPicNum.value ?: 1
        picker.setLimits(min, max)
        picker.launch()
    }
}
