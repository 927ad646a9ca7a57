/*
 * Fragment for puzzle mode that links a QuadrangleCutView's touch and crop events to the parent
 * pager and to ModePuzzleVM. Both the view model and the binding are created lazily on first
 * access. onCreateView binds the view model and attaches three ModePuzzleClickListener instances,
 * told apart by index 0, 1 and 2.
 */
package com.cf.scan.modules.garririo.edit.ui.puzzlemode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.databinding.ModePuzzleFragmentBinding
import com.cf.scan.modules.garririo.edit.ui.ImgModeBaseFragment
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView
import com.cf.scan.modules.garririo.edit.viewmodel.ModePuzzleVM
import unnamed.ModePuzzleClickListener

class ModePuzzleFragment: ImgModeBaseFragment(), QuadrangleCutView.TouchListener {
    /**
     * Passing this scopes the view model to this fragment rather than to the activity.
     */
    private val viewModelLazy: Lazy<ModePuzzleVM> = lazy { ViewModelProviders.of(this).get(ModePuzzleVM::class.java) }
    /**
     * Inflated without a parent and kept by lazy, so every later onCreateView returns the same
     * root view; the first access needs an attached context.
     */
    private val bindingLazy: Lazy<ModePuzzleFragmentBinding> = lazy { ModePuzzleFragmentBinding.inflate(LayoutInflater.from(requireContext())) }
    private val binding:ModePuzzleFragmentBinding
        get() = bindingLazy.value
    val viewModel:ModePuzzleVM
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.setViewModel(viewModel)
        parentBinding.titleBar.setBackButton(ModePuzzleClickListener(0, this))
        binding.autoSelectText.setOnClickListener(ModePuzzleClickListener(1, this))
        binding.previewSaveText.setOnClickListener(ModePuzzleClickListener(2, this))
        return binding.root
    }

    override fun onTouchStart() {
        // Swiping between pages is allowed again as soon as a touch begins.
        parentBinding.imgViewpager.isUserInputEnabled = true
    }

    override fun onAdjustChanged(onAdjust: Boolean) {
        // Pager swiping is switched off while a crop adjustment is in progress and back on when it
        // ends.
        parentBinding.imgViewpager.isUserInputEnabled = !onAdjust
    }

    override fun onFragmentViewDestroyed() {

    }

    override fun onCropStateChanged(onCrop: Boolean) {
        // The crop state is mirrored into editMode, which the bound layout can observe.
        viewModel.editMode.set(onCrop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
