/*
 * Runs the document camera screen. It connects the preview surface, gesture layers, mode tabs and
 * toolbar buttons to listener objects that receive this fragment, and it opens the back camera
 * whenever the fragment resumes while canOpenCamera is true. PicViewModel comes from the activity,
 * so the picture mode and captured pictures are shared beyond this fragment. CameraScanVM holds
 * this screen's own flags, such as loading, processing and flashOn. openCamera configures
 * CameraController and starts the preview, then fills HdPictureSizeController with usable 4:3
 * sizes and sizes the preview container once; onPause undoes the camera part, so every resume
 * repeats it.
 */
package com.cf.scan.modules.camerascan

import android.animation.ObjectAnimator
import android.hardware.Camera
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.storage.PrefsStore
import app.util.ScreenUtils
import app.util.ThreadUtils
import app.camera.listener.BatchModeClickListener
import app.camera.listener.CameraBackClickListener
import app.camera.listener.CameraGestureListener
import app.camera.listener.HdPictureSizeController
import app.camera.listener.CameraScanUiUtils
import app.camera.listener.CameraStartClickListener
import app.camera.listener.CameraSurfaceCallback
import app.camera.listener.CameraTabSwitchListener
import app.camera.listener.CameraTorchStateHolder
import app.camera.listener.CaptureClickListener
import app.camera.listener.ExcelRecordClickListener
import app.camera.listener.FlashToggleClickListener
import app.camera.listener.HdQualityClickListener
import app.camera.listener.PhotoButtonStyleObserver
import app.camera.listener.PictureListObserver
import app.camera.listener.PictureModeClickListener
import app.camera.listener.PictureModeTabAdapter
import app.scan.clip.ClipAreaDrawer
import app.scan.clip.SlideGestureListener
import app.camera.util.CameraController
import app.camera.util.CameraParamUtils
import app.camera.util.OrientationTracker
import app.camera.util.SizeAreaComparator2
import app.scan.picturemode.PictureModeRouter
import app.camerascan.ui.size.SmartSize
import app.scan.picture.util.ImageLoader
import app.stats.UseProcessEvent
import app.util2.AppLog
import app.util2.DateFormatter
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.databinding.CameraScanFragmentBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.camerascan.widget.ScrollableTabView
import com.cf.scan.modules.photograph.PicViewModel
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R
import java.io.IOException
import kotlin.math.abs
import kotlin.math.min

class CameraFragment : Fragment() {

    /** 视图绑定 */
    lateinit var viewBinding: CameraScanFragmentBinding

    /** 拍照结果VM*/
    lateinit var picViewModel: PicViewModel

    /** 相机扫描VM*/
    lateinit var cameraScanVM: CameraScanVM

    /**
     * Built in onCreateView from the current picture mode; its tabs list maps a selected tab
     * position back to a Mode.PictureMode.
     */
    private lateinit var tabViewAdapter : PictureModeTabAdapter

    /** 标记相机布局是否已调整 */
    private var layoutAdjusted = false

    /** 相机能否打开 */
    var  canOpenCamera = false

    /** 当前是否 resume */
    var resumed = false

    /**
     * Time of the last accepted flashButton click; later clicks less than 500 after it, as
     * measured by DateFormatter's now(), are dropped.
     */
    private var lastClickTime=0L

    /**
     * Holds the open Camera, its parameters and its zoom, focus and orientation helpers; it is
     * released in onPause and filled again by each successful openCamera.
     */
    val cameraManager=CameraController()

    /**
     * Shows the per-mode guide; showGuide binds it again whenever the mode may have changed.
     */
    val guideHelper = PictureModeRouter()

    /**
     * Handles touches on the top interceptor and keeps the filtered HD picture sizes; its
     * cameraManager and pictureSizes stay null from onPause until the next successful open.
     */
    val hdCameraSelector = HdPictureSizeController()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the model to the activity shares the picture mode and pictures with it; a
        // fragment with no activity throws here instead of continuing.
        picViewModel = activity?.run { ViewModelProviders.of(this)[PicViewModel::class.java] }?: throw Exception("Invalid Activity");
        cameraScanVM = ViewModelProviders.of(this).get(CameraScanVM::class.java)
        with(cameraScanVM ){
            // Loading starts true only for PDF signature mode.
            loading.value = picViewModel.pictureMode == Mode.PictureMode.PDF_SIGNATURE
            // The guide is shown at first only on tall screens.
            guideVisible.value=  ScreenUtils.isTallScreen()
            // Picture-only mode for PDF signatures never processes; otherwise the stored auto-clip
            // preference decides. The `!!` holds because loading was set just above.
            processing.value =if(loading.value!!) false else CameraScanUiUtils.isAutoClipOpened()
        }
        UseProcessEvent.reportUseProcess(1,1)
    }


    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        viewBinding  = CameraScanFragmentBinding.inflate(inflater)

        tabViewAdapter =  PictureModeTabAdapter(requireContext(),picViewModel.pictureMode)
        viewBinding.modeTabs.setAdapter(tabViewAdapter)
        viewBinding.modeTabs.setOnTabChangeListener(object : ScrollableTabView.TabChangeListener{
            override fun onTabSelected(position: Int) {
                AppLog.logger.log("Camera", "position: $position")
                // A tab selection writes the new mode into the shared model, tells the export
                // helper, and then binds the guide again for that mode.
                picViewModel.pictureMode = tabViewAdapter.tabs[position].picMode
                GCoreWrapper.getInstance().exportHelper.changePictureMode(picViewModel.pictureMode);
                showGuide()
            }

            // The tab view passes the switch in as allowCb; it runs at once when no multi-shot
            // pictures exist, or after the user confirms the dialog; on cancel it never runs.
            override fun postAction(allowCb: () -> Unit) {
                 clearMultiShotsDataIfNeed {
                     allowCb()
                 }
            }
        })
        // 找到当前拍照模式对应的标签位置，找不到时选第一个
        val pictureMode = picViewModel.pictureMode
        var modePosition = 0
        for (index in 0 until tabViewAdapter.count) {
            if (tabViewAdapter.tabs[index].picMode == pictureMode) {
                modePosition = index
                break
            }
        }
        viewBinding.modeTabs.selectTab(modePosition)
        viewBinding.setViewModel(cameraScanVM)
        viewBinding.lifecycleOwner = this
        // Surface lifecycle events for the preview go to CameraSurfaceCallback, which receives
        // this fragment.
        viewBinding.cameraScanSurfaceViewPreview.holder.addCallback(CameraSurfaceCallback(this))
        val slideGestureListener= SlideGestureListener()
        slideGestureListener.listener=CameraTabSwitchListener(this)
        // The tab strip and the gesture interceptor share this one detector, so a slide on either
        // of them reaches CameraTabSwitchListener.
        val gestureDetector=GestureDetector(context,slideGestureListener)
        viewBinding.cameraScanGestureIntercept.gestureDetector = gestureDetector
        viewBinding.cameraScanGestureIntercept.cameraTouchListener=CameraGestureListener(this)
        // Pinch zoom on the interceptor is drawn through the camera manager's zoom controller.
        viewBinding.cameraScanGestureIntercept.setZoomRenderer(cameraManager.zoomController)
        viewBinding.modeTabs.setSlideGestureDetector(gestureDetector)
        viewBinding.settingsButton.setOnClickListener(CaptureClickListener(this))
        viewBinding.albumButton.setOnClickListener(CameraBackClickListener(this))
        viewBinding.logoImage.setOnClickListener(CameraStartClickListener(this))
        viewBinding.closeButton.setOnClickListener(FlashToggleClickListener(this))
        // 初始化FlashBtn的样式
        updateFlashIcon(cameraScanVM.flashOn.value!!)
        viewBinding.titleText.setOnClickListener(BatchModeClickListener(this))


        // This sets takingPicAllowed to false, but only after the multi-shot check lets it
        // through.
        viewBinding.modeSwitchLeft.setOnClickListener{
            clearMultiShotsDataIfNeed {
                cameraScanVM.takingPicAllowed.value =false
            }
        }


        // Bound to viewLifecycleOwner so the observer goes away with the view, not with the
        // fragment.
        cameraScanVM.takingPicAllowed.observe(viewLifecycleOwner, PhotoButtonStyleObserver(this))
        //注册照片结果监听
        viewBinding.cameraScanImgThumbnail.setOnClickListener(PictureModeClickListener(this))
        picViewModel.pictures.observe(viewLifecycleOwner,PictureListObserver(this))

        viewBinding.topInterceptor.cameraTouchListener = hdCameraSelector
        viewBinding.helpButton.setOnClickListener(HdQualityClickListener(this))


        viewBinding.flashButton.setOnClickListener {
            if (DateFormatter.defaultFormatter.now()-lastClickTime<500){
                return@setOnClickListener
            }
            lastClickTime = DateFormatter.defaultFormatter.now()
            // This flips auto clip processing; the `!!` relies on onCreate having set a value.
            cameraScanVM.processing.value = !cameraScanVM.processing.value!!
            val prefs = PrefsStore.getDefault()
            // The new state is stored under a key built by buildKey and applied right away, so it
            // survives restarts.
            prefs.storage.putBoolean(prefs.buildKey("key_auto_clip_opened"), cameraScanVM.processing.value!!)
            PrefsStore.getDefault().apply()
            // Turning it on shows a toast. Turning it off, after a delay of 1000, redraws the
            // preview and clears previewFrozen.
            if (cameraScanVM.processing.value!!) {
                ToastUtils.showToast(R.string.camera_scan_open_clip_area_check)
                UseProcessEvent.reportUseProcess(1,6)
            } else {
                ThreadUtils.postDelayed(1000) {
                    viewBinding.cameraScanSurfaceViewPreview.postInvalidate()
                    cameraScanVM.previewFrozen.value = false
                }
            }
        }


        viewBinding.modeSwitchRight.setOnClickListener(ExcelRecordClickListener(this))

        showGuide()
        return viewBinding.root
    }

    /**
     * Called from onCreateView and on every tab selection, so the guide container always matches
     * the current mode.
     */
    fun showGuide(){
        guideHelper.bindViews(cameraManager,picViewModel,cameraScanVM,viewBinding.cameraScanGuideContainer)
    }



    override fun onDestroy() {
        super.onDestroy()
        guideHelper.show()

    }
    /**
     * Clearing the selector's sizes here makes the isNullOrEmpty check in the next openCamera
     * rebuild them from fresh parameters.
     */
    override fun onPause() {
        super.onPause()
        AppLog.logger.log("Camera", "onPause")
        resumed = false
        cameraManager.release()
        hdCameraSelector .cameraManager = null
        hdCameraSelector .pictureSizes = null
    }

    override fun onResume() {
        super.onResume()
        AppLog.logger.log("Camera", "onResume")
        resumed = true
        // This does nothing until canOpenCamera is true, and again while a camera is already open.
        openCamera()
    }




    fun openCamera() {
        // Both guards make repeated calls harmless: the camera is opened at most once until
        // onPause releases it.
        if (!canOpenCamera) return
        if (cameraManager.isCameraOpen) return
        val holder = viewBinding.cameraScanSurfaceViewPreview.holder
        val surfaceView= viewBinding.cameraScanSurfaceViewPreview
        val renderOverlayView =  viewBinding.cameraScanRenderOverlayView
        // startTime feeds the time1 and time2 values in the log line of onCameraOpened.
        val startTime = DateFormatter.defaultFormatter.now()
        val fragmentActivity = requireActivity()
        // Runs only after startPreview has returned, and before isCameraOpen is set, so it can
        // read the configured previewSize and parameters.
        val onCameraOpened: () -> Unit = {
              hdCameraSelector .cameraManager = cameraManager
              if (hdCameraSelector.pictureSizes.isNullOrEmpty()) {
                  // 只保留接近 4:3、像素不过大且短边不小于屏幕宽度一半的尺寸
                  val supportedPictureSizes = cameraManager.cameraParameters.supportedPictureSizes
                  val sizes = ArrayList<Camera.Size>()
                  val screenSize = ScreenUtils.getScreenSize()
                  for (size in supportedPictureSizes) {
                      if (size == null) {
                          continue
                      }
                      // The ratio divides the short side by the long side, so orientation does not
                      // matter. For example, 4000x3000 gives 0.75 and a difference of 0, while
                      // 1920x1080 gives 0.5625 and a difference of 0.1875, so it is rejected.
                      val ratioDiff = abs(0.75f - if (size.height > size.width) size.width.toFloat() / size.height else size.height.toFloat() / size.width)
                      // 4000x3000 has an area of 12,000,000, under the 25,000,000 limit; 6000x4500
                      // (27,000,000) fails. On a screen 1080 wide, the short side must be at least
                      // 540.
                      if (size.width * size.height <= 25000000 && ratioDiff <= 0.01 && min(size.height, size.width) >= screenSize.width / 2.0f) {
                          sizes.add(size)
                      }
                  }
                  hdCameraSelector.pictureSizes = sizes.sortedWith(SizeAreaComparator2())
              }
              hdCameraSelector.loadSelectedIndex()
              hdCameraSelector.cameraManager?.run {
                  // Runs through ThreadUtils.execute after loadSelectedIndex, so the size action
                  // sees the restored selection.
                  ThreadUtils.execute(SetCameraPicSizeAction(hdCameraSelector))
              }
              hdCameraSelector .viewModel = cameraScanVM
              hdCameraSelector .hdSelected = PrefsStore.getDefault().getBoolean("key_hd_red_pt", true)
              hdCameraSelector .hdTipVisible = PrefsStore.getDefault().getBoolean("key_hd_pop_tip", true)
              hdCameraSelector .syncViewModel()
              val time1 = DateFormatter.defaultFormatter.now()- startTime
              if (!layoutAdjusted) {
                  layoutAdjusted = true
                  val previewSize = cameraManager.cameraParameters.previewSize
                  val cameraPreviewRatio = SmartSize(
                      previewSize.width,
                      previewSize.height
                  )
                  val container =  viewBinding.cameraScanPreviewRoot
                  val width =  viewBinding.cameraScanGestureIntercept.width
                  val height =  viewBinding.cameraScanGestureIntercept.height
                  // The preview fills the width and keeps the camera aspect. For example, a
                  // 1920x1080 preview on a view 1080 wide gives 1080 * 1920/1080 = 1920.
                  val previewHeight = (width * (cameraPreviewRatio.longSide.toFloat()/cameraPreviewRatio.shortSide)).toInt()
                  val topBarHeight = if(ScreenUtils.isTallScreen())resources.getDimension(R.dimen.camera_scan_top_bar_bg_h).toInt() else 0
                  container.layoutParams.width = width
                  container.layoutParams.height = previewHeight
                  // The space left below the preview and the tall-screen top bar goes to the
                  // bottom toolbar, which only grows here and never shrinks below its current
                  // height.
                  val remainingHeight =height - previewHeight - topBarHeight
                  val bottomBar =  viewBinding.cameraScanBottomToolbar
                  if(remainingHeight > bottomBar.height ){
                      bottomBar.layoutParams.height = remainingHeight
                  }
                  val topAnimView =  viewBinding.cameraOpenTopAnimView
                  // Each mask covers half of the preview, so together they hide it fully before
                  // the animation.
                  topAnimView.layoutParams.height=previewHeight/2
                   viewBinding.cameraOpenBottomAnimView.layoutParams.height=previewHeight/2
                  // After a delay of 300, the top mask slides up and the bottom mask slides down
                  // by the same half height over 200, uncovering the preview from the middle.
                  ThreadUtils.postDelayed(300){
                      val topMask=  viewBinding.cameraOpenTopAnimView
                      val mask=
                          ObjectAnimator.ofFloat( viewBinding.cameraOpenTopAnimView,"translationY",0f,-topMask.layoutParams.height.toFloat())
                      mask.setDuration(200)
                      mask.interpolator = AccelerateInterpolator()
                      mask.start()
                      val filter =
                          ObjectAnimator.ofFloat( viewBinding.cameraOpenBottomAnimView,"translationY",0f,topMask.layoutParams.height.toFloat())
                      filter.setDuration(200)
                      filter.interpolator = AccelerateInterpolator()
                      filter.start()
                  }
                  // 预览尺寸变化时更新对焦管理器
                  val focusManager = cameraManager.focusManager
                  // The focus matrix is rebuilt only when the stored preview size differs from the
                  // new one.
                  if (focusManager != null && (focusManager.previewWidth != width || focusManager.previewHeight != previewHeight)) {
                      focusManager.previewWidth = width
                      focusManager.previewHeight = previewHeight
                      focusManager.updateFocusMatrix()
                  }
              }
              AppLog.logger.log("Camera", "time1: $time1 time2:"+(DateFormatter.defaultFormatter.now() - startTime))

        }

        // Info is read for every camera; a failing getCameraInfo is logged and leaves that entry
        // as a fresh CameraInfo.
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfos = arrayOfNulls<Camera.CameraInfo>(numberOfCameras)
        for (index in 0 until numberOfCameras) {
            cameraInfos[index] = Camera.CameraInfo()
            cameraInfos[index]?.let { info ->
                try {
                    Camera.getCameraInfo(index, info)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        // 查找后置摄像头，没有则为 -1
        var cameraId = -1
        for (index in 0 until numberOfCameras) {
            if (cameraInfos[index]!!.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = index
                break
            }
        }
        // cameraId stays -1 when no back-facing camera is found.
        cameraManager.cameraId = cameraId
        cameraManager.renderOverlayView = renderOverlayView
        cameraManager.surfaceView = surfaceView
        // If open throws, camera becomes null. The configure block below is then skipped,
        // isCameraOpen stays false, and onCameraOpened never runs.
        cameraManager.camera = try {
            Camera.open(cameraId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val displayOrientation = cameraManager.getDisplayOrientation(fragmentActivity)
        try {
            // Reads the parameters once after opening; an exception here is logged and leaves
            // openedParameters unchanged.
            cameraManager.openedParameters = cameraManager.camera?.parameters
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cameraManager.openedParameters?.let { parameters ->
            cameraManager.zoomSupported = CameraParamUtils.isZoomSupported(parameters)
            // Zoom support and the zoom limit come from the opened parameters and drive the zoom
            // controller.
            cameraManager.maxZoom = CameraParamUtils.getMaxZoom(parameters)
            CameraParamUtils.isFlashSupported(parameters)
            CameraParamUtils.isFocusAreaSupported(parameters)
            parameters.supportedFocusModes.contains("continuous-picture")
        }
        try {
            // Order matters here: orientation, then configuration, then the preview surface, then
            // the orientation listener, then startPreview, and only then onCameraOpened.
            cameraManager.camera?.let { camera ->
                camera.setDisplayOrientation(displayOrientation)
                cameraManager.configureCamera(camera)
                try {
                    // A failure to attach the surface is logged, and the preview is still started.
                    cameraManager.camera!!.setPreviewDisplay(holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val orientationTracker = cameraManager.orientationTracker
                val listener: OrientationEventListener = OrientationTracker(orientationTracker, fragmentActivity, fragmentActivity)
                orientationTracker.orientationListener = listener
                // The listener is enabled only when the device can report orientation.
                if (listener.canDetectOrientation()) {
                    listener.enable()
                } else {
                    listener.disable()
                }
                cameraManager.startPreview(fragmentActivity, surfaceView, displayOrientation)
                onCameraOpened()
                // Setting this last means any exception earlier in the block leaves it false, so a
                // later openCamera tries again.
                cameraManager.isCameraOpen = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A new clip area drawer is attached on every call that passes the guards, even if the
        // camera failed to open; its rotation follows the display orientation.
        val clipAreaHelper = ClipAreaDrawer()
        clipAreaHelper.rotation = cameraManager.getDisplayOrientation(requireActivity())
        clipAreaHelper.callback = CameraTorchStateHolder(this)
        surfaceView.clipAreaHelper = clipAreaHelper
    }

    fun updateFlashIcon(isFlashOpened: Boolean) {
        // The flash icon goes on closeButton, the button wired to FlashToggleClickListener.
        val flashDrawableId = CameraScanUiUtils.getFlashIcon(isFlashOpened)
        viewBinding.closeButton.setImageResource(flashDrawableId)
    }

    fun loadThumbnail(picture: PictureBean) {
        // Loads the picture file into the thumbnail view, resized to 150 by 150.
        ImageLoader.loadResizedImage(picture.name, 150, 150, viewBinding.cameraScanImgThumbnail)
    }

    /** 已有连拍照片时先确认，确认后清空当前模式的数据再继续 */
    private fun clearMultiShotsDataIfNeed(finishSwitchTabs: () -> Unit) {
        // Confirmation is needed only when picNum is above zero; the `!!` requires picNum to hold
        // a value.
        if (cameraScanVM.picNum.value!!> 0) {
            val commonDialogBuilder = CommonDialogBuilder(requireContext())
            commonDialogBuilder.message = getString(R.string.camera_scan_pic_lost_tip)
            commonDialogBuilder .addButton(
                getString(R.string.common_switch),
                ActionType.POSITIVE
            ) { dialog ->
                dialog.dismiss()
                // Confirming closes the dialog and dismisses the guide of the router's current
                // mode before continuing.
                guideHelper.handlerFor(guideHelper.pictureMode).dismissGuide()
                finishSwitchTabs()
            }
            // Cancelling only closes the dialog, so finishSwitchTabs is never called.
            commonDialogBuilder .addButton(
                getString(R.string.common_cancel),
                ActionType.NEGATIVE
            ) { dialog -> dialog.dismiss() }

            // With cancelable off, the dialog is meant to close only through its two buttons.
            commonDialogBuilder.cancelable = false
            commonDialogBuilder.build().show()
        }  else {
            finishSwitchTabs()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
