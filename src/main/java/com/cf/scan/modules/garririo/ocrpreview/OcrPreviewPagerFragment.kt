/*
 * Shows one page of an OCR preview pager. onCreate reads a DocumentBean and a page position from
 * the arguments, and onCreateView loads that document's image, preferring the edited path that
 * featureHelper resolves and falling back to fileInfo.path. When destroyed, the page removes its
 * position entry from the hosting OcrPreviewActivity's pagerFragments, so it must be hosted by
 * that activity or the cast throws.
 */
package com.cf.scan.modules.garririo.ocrpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.scan.picture.util.ImageLoader
import com.cf.scan.databinding.OcrFragmentPreviewPagerBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cmcm.notemaster.R
import java.io.File

class OcrPreviewPagerFragment : Fragment() {
    /**
     * Inflated on first access with no parent, so that first use needs an attached context.
     */
    val binding: OcrFragmentPreviewPagerBinding by lazy { OcrFragmentPreviewPagerBinding.inflate(LayoutInflater.from(requireContext())) }
    var document : DocumentBean ? = null
    var position : Int = 0
    companion object {


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        document = arguments?.getParcelable("arguments_data")
        // A missing position becomes 0.
        position = arguments?.getInt("arguments_position")?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no document, the root is returned with its image left unset.
        document?.let { bean ->
                var pathRes = GCoreWrapper.getInstance().featureHelper.resolveEditedPath(bean.fileInfo)
                if (pathRes.isBlank() || !File(pathRes).exists()) {
                  pathRes = bean.fileInfo.path
                }
                ImageLoader.loadImage(pathRes, binding.ocrIvContent, ScaleType.NONE, 0, R.drawable.camera_scan_album)

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as OcrPreviewActivity).pagerFragments.remove(position)
    }
}
