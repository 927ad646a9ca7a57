/*
 * Shows one recognized picture in a zoomable image view, sized to fit the screen. onCreateView
 * inflates the binding. onActivityCreated, which runs after it, chooses the image path and loads
 * the picture.
 */
package com.cf.scan.modules.ocr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.modules.picture.loadPicture
import com.cf.scan.databinding.FragmentGalleryItemBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.ocr.bean.RecognizeResult
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase
import java.io.File

class GalleryItemFragment : Fragment() {

    /**
     * Must be set before onActivityCreated runs. Otherwise the picture is loaded with a null path.
     */
    var recognizeResult: RecognizeResult? = null

    private lateinit var binding: FragmentGalleryItemBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.imageView.displayType = ImageViewTouchBase.DisplayType.FIT_TO_SCREEN

        val file = recognizeResult?.fileInfo
        // Prefer the path resolved by featureHelper. Fall back to fileInfo.path when it is blank
        // or the file is missing on disk. With no recognizeResult, loadPicture receives null.
        var path = file?.let { GCoreWrapper.instance().featureHelper.resolveEditedPath(it) }
        // For example, if the resolved path is blank or names a deleted file, the original
        // fileInfo.path is used instead.
        if (path.isNullOrBlank() || !File(path).exists()) {
            path = file?.path
        }
        loadPicture(path, binding.imageView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is assigned here, so it must not be read before onCreateView.
        binding = FragmentGalleryItemBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
