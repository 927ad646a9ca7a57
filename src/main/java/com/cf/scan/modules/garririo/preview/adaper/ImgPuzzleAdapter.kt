/*
 * Binds each puzzle row to its PuzzlePreview view, using the parent view model's picture mode, the
 * row's pictures and the adapter-wide watermark text. Setting watermarkText affects only rows
 * bound after the change.
 */
package com.cf.scan.modules.garririo.preview.adaper

import androidx.databinding.ViewDataBinding
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.databinding.ImgPluzzItemLayoutBinding
import com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleItemVM

/**
 * 类描述：拼版
 */
class ImgPuzzleAdapter : BindingRecyclerViewAdapter<ImgPuzzleItemVM>() {
    var watermarkText: String? = null
    override fun bindItem(
        binding: ViewDataBinding,
        layoutId: Int, variableId: Int, position: Int, item: ImgPuzzleItemVM
    ) {
        super.bindItem(binding, layoutId, variableId, position, item)
        // The item layout must produce this binding type, or the cast throws.
        val _binding = binding as ImgPluzzItemLayoutBinding
        _binding.puzzlePreview.apply {
            // This is set before setData because setData reads picMode to decide each image's
            // rotation.
            picMode = item.parentVM.pictureMode
            setData(item.pictureBeans)
            watermarkText = this@ImgPuzzleAdapter.watermarkText
            postInvalidate()
        }

    }
}
