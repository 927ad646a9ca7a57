/*
 * Shows the edit-mode toolbar for the image editor and keeps the view model's editMode flag in
 * step with the current page's select mode. The flag is set from crop-state callbacks, from the
 * mode toggle button and from updateEditState. onCreateView binds the view model and hides the
 * parent's filter list and micro-adjust panel. It shows the title bar only when more than one
 * image is loaded, then syncs state and wires the buttons. The rotate button turns the page image
 * by 90 degrees and plays a matching scale-and-rotate animation on the canvas view.
 */
package com.cf.scan.modules.garririo.edit.ui.editmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.ViewModelProviders
import app.garririo.cut.CutRotateAnimationListener
import com.cf.scan.databinding.ModeEditFragmentBinding
import com.cf.scan.modules.garririo.edit.ui.ImgModeBaseFragment
import com.cf.scan.modules.garririo.edit.viewmodel.ModeEditVM
import com.cf.scan.modules.garririo.util.ImgAnimHelper

open class ModeEditFragment : ImgModeBaseFragment() {

    companion object

    /**
     * Scoped to this fragment, so the same view model instance is returned for as long as the
     * fragment lives.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(ModeEditVM::class.java) }
    /**
     * Inflated from the context rather than from onCreateView's arguments, so it is created once
     * on first use; onCreateView returns its root.
     */
    val binding: ModeEditFragmentBinding by lazy { ModeEditFragmentBinding.inflate(LayoutInflater.from(requireContext())) }

    override fun onFragmentViewDestroyed() {
    }

    override fun onCropStateChanged(enabled: Boolean) {
        viewModel.editMode.set(enabled)
    }

    open fun updateEditState() {
        //通知当前页面是否处于编辑状态
        viewModel.editMode.set(pageFragment?.selectMode ?: false)
        pageFragment?.loadSrcBmp()
    }

    open fun bindClickListeners() {
        //返回
        binding.previousText.setOnClickListener {
            requireActivity().onBackPressed()
        }
        //旋转90度
        binding.rotationText.setOnClickListener {
            pageFragment?.also { fragment ->
                fragment.binding.imgEditComm.imgIvRotation.addImageRotation(90)
                val bitmap = fragment.pictureBean
                val view = fragment.binding.imgEditComm.imgCanvasView
                // Fit scales are computed for the current shape rotation and for the rotation 90
                // degrees on, wrapped into 0..359.
                val fromScale = ImgAnimHelper.computeFitScale(bitmap, view.shapeRotation, view)
                val toScale = ImgAnimHelper.computeFitScale(bitmap, (view.shapeRotation + 90) % 360, view)

                // The animation starts at the ratio of old to new fit scale and ends at 1; for
                // example, fit scales of 0.5 before and 0.8 after give a starting scale of 0.625.
                val scale = fromScale / toScale
                val rotation = 90
                val listener = CutRotateAnimationListener(view, scale, rotation, bitmap)

                val scaleAnim = ScaleAnimation(
                    scale, 1f,
                    scale, 1f,
                    view.width / 2f,
                    view.height / 2f
                )
                // Rotating from -90 to 0 about the view's centre makes the view turn into its new
                // orientation by the end.
                val rotateAnim = RotateAnimation(
                    -rotation.toFloat(), 0f,
                    view.width / 2f,
                    view.height / 2f
                )

                view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

                // Passing true makes the set share one interpolator, so scale and rotation run
                // together over the 200 ms.
                val set = AnimationSet(true)
                set.duration = 200L
                set.addAnimation(scaleAnim)
                set.addAnimation(rotateAnim)
                set.setAnimationListener(listener)
                view.startAnimation(set)
            }
        }
        //操作模式切换
        binding.modeToggleText.setOnClickListener {
            // The mode toggle's returned state becomes the flag; with no page fragment it falls
            // back to false.
            viewModel.editMode.set(pageFragment?.toggleSelectMode() ?: false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setViewModel(viewModel)
        parentBinding.titleBar.visibility = if (parentVM.imageList.size > 1) View.VISIBLE else View.GONE
        parentBinding.imgEditFilterRecyclerview.visibility = View.GONE
        parentBinding.imgEditMcView.visibility = View.GONE
        updateEditState()
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
