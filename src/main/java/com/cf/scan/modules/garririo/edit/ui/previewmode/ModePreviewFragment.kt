/*
 * Drives preview mode: filter selection, micro-adjust sliders and real rotation of the current
 * page image. Filter selection goes through shouldSelect, which lets only one filter run at a time
 * through filterReady and starts the page's light animation with a PreviewFilterCallback as its
 * listener. The micro-adjust callbacks work from the page's last filtered bitmap, held by a soft
 * reference, or from clipBitmap when that reference is empty or cleared. Listeners go onto the
 * parent's shared filter list and micro-adjust panel in onCreateView and are removed in onDestroy.
 */
package com.cf.scan.modules.garririo.edit.ui.previewmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProviders
import app.edit.listener.preview.PreviewFilterCallback
import com.cf.scan.databinding.ModePreviewFragmentBinding
import com.cf.scan.modules.garririo.edit.adapter.FilterListAdapter
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import com.cf.scan.modules.garririo.edit.ui.ImgModeBaseFragment
import com.cf.scan.modules.garririo.edit.view.MicroAdjustView
import com.cf.scan.modules.garririo.edit.viewmodel.ModePreviewVM
import com.cmcm.notemaster.R

open class ModePreviewFragment : ImgModeBaseFragment(), MicroAdjustView.SeekCallback,
    FilterListAdapter.FilterSelectCallback {

    companion object

    /**
     * Set while the filter list's slide-in animation runs, so a second show request does not
     * restart it.
     */
    private var animating = false
    /**
     * Starts true so the first filter selection can run.
     */
    var filterReady = true

    val viewMode by lazy { ViewModelProviders.of(this).get(ModePreviewVM::class.java) }
    val binding by lazy { ModePreviewFragmentBinding.inflate(LayoutInflater.from(requireContext())) }

    override fun onFragmentViewDestroyed() {

    }

    /**
     * [MicroAdjustView] 调节回调
     */
    override fun onResetClicked() {
        val pageBinding = this.pageBinding ?: return
        val fragment = this.pageFragment ?: return
        // The soft reference may already be cleared, so clipBitmap is the fallback; if both are
        // null, the !! throws.
        val bitmap = (fragment.bitmapRef?.get() ?: fragment.clipBitmap)!!
        pageBinding.imgEditComm.imgIvRotation.setImageBitmap(bitmap)
    }

    /**
     * [MicroAdjustView] 调节回调
     */
    override fun onValueChanged(type: Int, value: Float) {
        val pageBinding = this.pageBinding ?: return
        val fragment = this.pageFragment ?: return
        val bitmap = (fragment.bitmapRef?.get() ?: fragment.clipBitmap)!!
        // This call differs from onValueCommitted only in passing false as the last argument. Both
        // callbacks show the returned bitmap in the rotation view.
        viewMode.microAdjust(
            bitmap,
            fragment.pictureBean,
            type,
            value,
            false
        ) {
            pageBinding.imgEditComm.imgIvRotation.setImageBitmap(it)
        }
    }

    /**
     * [MicroAdjustView] 调节回调
     */
    override fun onValueCommitted(type: Int, value: Float) {
        val pageBinding = this.pageBinding ?: return
        val fragment = this.pageFragment ?: return
        val bitmap = (fragment.bitmapRef?.get() ?: fragment.clipBitmap)!!
        viewMode.microAdjust(
            bitmap,
            fragment.pictureBean,
            type,
            value,
            true
        ) {
            pageBinding.imgEditComm.imgIvRotation.setImageBitmap(it)
        }
    }

    /**
     * 显示(带动画)或隐藏滤镜列表
     */
    override fun onEditModeChanged(enabled: Boolean) {
        if (enabled) {
            if (animating) return
            parentBinding.imgEditFilterRecyclerview.clearAnimation()
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.in_bottom_to_top)
            animation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                    animating = true
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // The list becomes visible only once the slide-in ends, and the flag is
                    // cleared there.
                    parentBinding.imgEditFilterRecyclerview.visibility = View.VISIBLE
                    animating = false
                }
            })
            parentBinding.imgEditFilterRecyclerview.startAnimation(animation)
        } else {
            // Hiding cancels any running slide-in before making the list invisible.
            parentBinding.imgEditFilterRecyclerview.clearAnimation()
            parentBinding.imgEditFilterRecyclerview.visibility = View.INVISIBLE
        }
    }

    /**
     * 应用滤镜回调(是否成功应用滤镜)
     */
    override fun shouldSelect(item: FilterBeanEx): Boolean {
        if (activity == null) {
            return false
        }
        val pageBinding = this.pageBinding ?: return false
        val fragment = this.pageFragment ?: return false
        // filterReady works as a lock so only one filter runs at a time. It is cleared below and
        // set true again when the light animation ends, or by FilterBitmapCallback when the result
        // comes later. Returning false tells the adapter the item was not selected.
        if (fragment.clipBitmap == null || !filterReady) {
            return false
        }
        filterReady = false
        // Fires the micro-adjust panel's reset button handler before the new filter starts.
        parentBinding.imgEditMcView.binding.resetBtn.performClick()
        val rotationImageView = pageBinding.imgEditComm.imgIvRotation
        val callback = PreviewFilterCallback(
            this,
            fragment,
            item,
            pageBinding
        )
        //启动动画, 结束后切换滤镜
        if (!rotationImageView.lightAnimating) {
            // A zoomed image is brought back to its initial scale before the light animation
            // plays.
            if (rotationImageView.scale != rotationImageView.initScale) {
                rotationImageView.resetScale(false)
            }
            rotationImageView.lightAnimating = true
            // The callback is attached only when this call starts the animation.
            rotationImageView.listener = callback
            rotationImageView.lightAnimator?.start()
        }
        return true
    }

    fun setMicroAdjustMode(enabled: Boolean) {
        // Page swiping is turned off while micro-adjusting, and the adjust button's selected state
        // records the mode.
        parentBinding.imgViewpager.isUserInputEnabled = !enabled
        binding.imgTxtAdj.isSelected = enabled
        parentBinding.imgEditMcView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    open fun bindListeners() {
        //微调回调
        parentBinding.imgEditMcView.setSeekBarListener(this)
        //过滤器选择回调(是否应用成功)
        parentBinding.imgEditFilterRecyclerview.setOnItemClickListener(this)
    }

    //绑定点击事件
    open fun bindClickListeners() {
        //旋转(真实旋转)
        binding.previewRotateText.setOnClickListener {
            pageFragment?.also { fragment ->
                val view = fragment.binding.imgEditComm.imgIvRotation
                view.addImageRotation(90, true)
                // The picture's cut shape gets the view's new image rotation, truncated to an int,
                // so the saved rotation follows what is shown.
                fragment.pictureBean.cutShape.setRotation(view.imageRotation.toInt())
            }
        }
        //返回
        binding.backText.setOnClickListener {
            // Micro-adjust mode is left first, so page swiping and the panel are restored before
            // the mode switch.
            setMicroAdjustMode(false)
            processActivity.switchMode(1)
        }
        //微调切换
        binding.imgTxtAdj.setOnClickListener {
            // The toggle reads the button's current selected state. The filter list is hidden
            // while adjusting and shown again afterwards.
            setMicroAdjustMode(!binding.imgTxtAdj.isSelected)
            parentBinding.imgEditFilterRecyclerview.visibility =
                if (binding.imgTxtAdj.isSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindListeners()
        // With no page fragment, no edit bitmap is loaded.
        pageFragment?.also { fragment ->
            fragment.loadEditBmp()
        }
        bindClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent's views can outlive this fragment, so the listeners that point back to it are
        // removed here.
        parentBinding.imgEditFilterRecyclerview.setOnItemClickListener(null)
        parentBinding.imgEditMcView.setSeekBarListener(null)
    }

}
