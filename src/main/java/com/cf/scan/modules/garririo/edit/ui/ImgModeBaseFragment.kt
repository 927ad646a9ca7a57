/*
 * Shared base for the editing-mode fragments hosted by ImgProcessActivity, giving them lazy access
 * to the activity's binding, view model and a loading dialog, plus the current page fragment's
 * binding. startBoxAnimation places an overlay box over the picture area, slides an image down
 * inside it endlessly and covers the activity with a click-blocking layer. isCleanupEnabled
 * intercepts leaving for pictures not taken from the file system: it can delete their edited files
 * and retake, or go home. clipEditBmp passes ClipEditBmpProvider and ClipEditBmpCallback to
 * ImgDisposeUtil.runTaskAsync, so the first picture's bitmap lands in the page's rotation view.
 */
package com.cf.scan.modules.garririo.edit.ui

import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseFragment
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.ImgFragmentPagerEditBinding
import com.cf.scan.databinding.GarriRioActivityBinding
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.garririo.edit.ImgProcessVM
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.file.FileUtils

abstract class ImgModeBaseFragment : BaseFragment() {

    /**
     * The lazy values are built on first read and then reused; they reach processActivity, so they
     * must only be read while the fragment is attached.
     */
    private val loadingDialogLazy = lazy {
        AwesomeDialog.MessageBuilder(processActivity).build()
    }
    private val parentBindingLazy = lazy {
        processActivity.binding
    }
    private val parentVMLazy = lazy { processActivity.viewModel }

    val loadingDialog: AwesomeDialog
        get() = loadingDialogLazy.value

    /**
     * This is null when the activity holds no page reference or the reference yields null;
     * pageBinding then follows as null too.
     */
    val pageFragment: EditPageFragment?
        get() = processActivity.pageFragmentRef?.get()

    val pageBinding: ImgFragmentPagerEditBinding?
        get() = pageFragment?.binding

    val parentBinding: GarriRioActivityBinding
        get() = parentBindingLazy.value

    val parentVM: ImgProcessVM
        get() = parentVMLazy.value

    /**
     * This throws if the fragment is detached, or if its host is any other activity type.
     */
    val processActivity: ImgProcessActivity
        get() = requireActivity() as ImgProcessActivity

    open fun onEditModeChanged(isModifiedOrigin: Boolean) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentViewDestroyed() {}

    open fun onCropStateChanged(isStarting: Boolean) {

    }

    fun startBoxAnimation() {
        // Nothing runs, not even the blocking layer, when the page binding is missing.
        pageBinding?.apply {

            parentBinding.flDisableClick.apply {
                visibility = View.VISIBLE
                // A null listener still leaves the view clickable, so the layer swallows touches
                // without reacting.
                setOnClickListener(null)
            }
            // X stays fixed while Y runs from 0 to 90% of the box image's parent height. In a 1000
            // px parent, the image moves 900 px down every 1.5 s, then jumps back to restart.
            val boxAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0.0f,
                Animation.ABSOLUTE,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.9f
            )
            boxAnimation.duration = 1500
            boxAnimation.repeatCount = Animation.INFINITE
            boxAnimation.repeatMode = Animation.RESTART
            boxAnimation.interpolator = LinearInterpolator()
            imgEditComm.boxLayout.visibility = View.VISIBLE

            // 范围定位
            val marginLayoutParams =
                imgEditComm.boxLayout.layoutParams as RelativeLayout.LayoutParams
            val pictureRect = RectF()

            val count = parentVM.imageList.size
            val pageType = parentVM.pageType

            val cropView = imgEditComm.imgCanvasView
            // The canvas leaves quadrangle mode and redraws before its selection state and rect
            // are read.
            cropView.quadrangleMode = false
            cropView.invalidate()

            // The rotation view's rect is used for a single picture that is not fully selected,
            // and for every case where pageType is 2. Otherwise the crop controller's rect is
            // mapped.
            if ((count == 1 && !cropView.isSelectAll()) || pageType == 2) {
                // When pageType is 2, the zoom is reset before the rect is read, if scale differs
                // from initScale.
                if (pageType == 2 &&
                    imgEditComm.imgIvRotation.scale != imgEditComm.imgIvRotation.initScale
                ) {
                    imgEditComm.imgIvRotation.resetScale(false)
                }

                pictureRect.set(imgEditComm.imgIvRotation.rect)

            } else {
                // mapRect writes the controller rect, transformed by its matrix, into pictureRect.
                cropView.vpController.matrix.mapRect(pictureRect, cropView.vpController.rect)

                val width = pictureRect.width()
                val height = pictureRect.height()
                // The rect shifts 15 dp left and 20 dp up and keeps its size. With 1 dp = 3 px, a
                // mapped rect at (100, 200) moves to (55, 140).
                val left =
                    pictureRect.left - DensityUtil.dp2px(15F).toFloat()
                val top = pictureRect.top - DensityUtil.dp2px(20F).toFloat()
                val right = left + width
                val bottom = top + height

                pictureRect.left = left
                pictureRect.top = top
                pictureRect.right = right
                pictureRect.bottom = bottom
            }
            // toInt truncates the edges. Reassigning the params below is what applies the new
            // position and size.
            marginLayoutParams.leftMargin = pictureRect.left.toInt()
            marginLayoutParams.topMargin = pictureRect.top.toInt()
            marginLayoutParams.width = pictureRect.width().toInt()
            marginLayoutParams.height = pictureRect.height().toInt()

            imgEditComm.boxLayout.layoutParams = marginLayoutParams
            imgEditComm.boxImage.startAnimation(boxAnimation)
        }
    }

    /**
     * For file-system pictures this returns false at once. For any other source it shows the
     * choice dialog and returns true.
     */
    override fun isCleanupEnabled(): Boolean {
        //返回时把所有bean里的编辑后路径删除掉
        if (parentVM.pictureGetType != Mode.PictureGetType.FILE_SYS) {
            CommonDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.img_processing_hint))
                cancelable = true
                message = getString(R.string.img_processing_back_message)
                addButton(
                    getString(R.string.img_processing_back),
                    ActionType.POSITIVE
                ) { dialog2: AppCompatDialog ->
                    dialog2.dismiss()
                    // Each picture's edit path and any no-watermark copy is deleted. The original
                    // file under its name is deleted only when the export helper reports a camera
                    // source.
                    parentVM.imageList.forEach {
                        if (GCoreWrapper.of().exportHelper.pictureGetType == Mode.PictureGetType.CAMERA) {
                            //删除原图
                            FileUtils.FileHelper.deleteFilePath(it.name)
                        }
                        FileUtils.FileHelper.deleteFilePath(it.cutShape.getEditPath())
                        it.waterMarkInfo?.noWaterMarkPath?.let {
                            FileUtils.FileHelper.deleteFilePath(it)
                        }
                    }
                    // This screen finishes, then the take-picture screen starts in the picture
                    // mode kept by the view model.
                    requireActivity().finish()
                    PhotoGraphActivity
                        .startTakePicture(requireActivity(), parentVM.pictureMode)
                }
                addButton(
                    getString(R.string.comm_back_to_home),
                    ActionType.NEGATIVE
                ) { dialog2: AppCompatDialog ->
                    dialog2.dismiss()
                    // Going home deletes nothing.
                    MainActivity.start(requireActivity())
                }
            }.build().show()
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This reads processActivity only for its cast, so a wrong host fails as soon as the
        // activity is created.
        processActivity
    }

    /**
     * Crops the first picture off the main thread and shows the result in the page's rotation
     * view, then runs callback.
     */
    fun clipEditBmp(callback: (() -> Unit)?) {
        // No task starts when the page binding is missing.
        val commLayout = pageBinding?.imgEditComm ?: return
        ImgDisposeUtil.runTaskAsync(ClipEditBmpProvider(this), ClipEditBmpCallback(commLayout, callback))
    }
}
