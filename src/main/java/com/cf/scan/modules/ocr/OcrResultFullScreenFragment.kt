/*
 * Shows the results full screen by binding the activity-scoped OcrViewModel, the one the paged
 * fragment uses, to its layout. It keeps no state of its own; the activity's switchFragment shows
 * and hides it. LiveData bound here follows this fragment's lifecycle.
 */
package com.cf.scan.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.databinding.OcrResultFullScreenFragmentBinding
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel

class OcrResultFullScreenFragment:Fragment() {

    private lateinit var binding: OcrResultFullScreenFragmentBinding
    private lateinit var viewModel: OcrViewModel

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = OcrResultFullScreenFragmentBinding.inflate(inflater)
        viewModel = ViewModelProviders.of(requireActivity()).get(OcrViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
