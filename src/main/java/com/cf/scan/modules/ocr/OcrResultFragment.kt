/*
 * Shows the results as a ViewPager gallery on the top part of the screen with an edit area below
 * it, both bound to the activity's OcrViewModel. onCreateView sizes the two containers from the
 * screen height. onActivityCreated attaches the lazy adapter. Each page selection writes
 * selectIndex and refreshes the current text, which the activity's Word export then reads.
 */
package com.cf.scan.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cf.baselib.util.DensityUtil
import com.cf.scan.databinding.OcrResultFragmentBinding
import com.cf.scan.modules.ocr.adapter.GalleryAdapter
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel

class OcrResultFragment:Fragment(),ViewPager.OnPageChangeListener {

    private lateinit var binding: OcrResultFragmentBinding
    private lateinit var viewModel: OcrViewModel

    /**
     * Created the first time it is used, in onActivityCreated, from the list in results at that
     * moment; a list set later is not passed to this adapter.
     */
    private val adapter:GalleryAdapter by lazy {
        GalleryAdapter(childFragmentManager, viewModel.results.value!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewPager.adapter = adapter
        binding.viewPager.setOnPageChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = OcrResultFragmentBinding.inflate(inflater)
        // Scoped to the activity, so this is the same instance the activity and the full-screen
        // fragment use.
        viewModel = ViewModelProviders.of(requireActivity()).get(OcrViewModel::class.java)
        val dm = requireActivity().resources.displayMetrics
        // Screen height in dp, reduced by 60 dp and 44 dp, then split in half in px
        val topHeight = (dm.heightPixels.toFloat() / DensityUtil.getScreenDensity2() + 0.5f).toInt() - 60 - 44f
        // For example, with heightPixels 1920 and a density of 3: 1920 / 3 + 0.5 gives 640 dp, and
        // subtracting 104 leaves 536 dp, which is converted to pixels and halved.
        val constraintHeight = DensityUtil.dpToPx(topHeight) / 2

        val params = binding.viewPagerContainer.layoutParams
        // The pager container is 30 px taller than the edit container, which gets exactly the
        // halved value.
        params.height = constraintHeight + 30
        binding.viewPagerContainer.layoutParams = params

        val paramsB = binding.editContainer.layoutParams
        paramsB.height = constraintHeight
        binding.editContainer.layoutParams = paramsB
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // The index is written before updateCurrentText so the current text follows the newly
        // selected page.
        viewModel.selectIndex.value = position
        viewModel.updateCurrentText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
