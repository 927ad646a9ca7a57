package app.edit.listener.preview

import android.graphics.Bitmap
import com.cf.scan.databinding.ImgFragmentPagerEditBinding
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import com.cf.scan.modules.garririo.edit.viewmodel.ChangeFilterAction
import com.cf.scan.modules.garririo.edit.ui.EditPageFragment
import com.cf.scan.modules.garririo.edit.ui.previewmode.ModePreviewFragment
import com.cf.scan.modules.garririo.edit.view.RotationImageView
import java.lang.ref.SoftReference

/**
 * Filtering starts with the light animation, and its result is shown when the animation ends.
 */
class PreviewFilterCallback(
    val fragment: ModePreviewFragment,
    val editFragment: EditPageFragment,
    val filterBean: FilterBeanEx,
    val binding: ImgFragmentPagerEditBinding
) : RotationImageView.LightAnimationListener {

    var bitmap: Bitmap? = null

    override fun onLightAnimationEnd() {
        // If no result has arrived by the end, nothing is shown and filterReady is not set here.
        val bitmap = this.bitmap ?: return

        fragment.filterReady = true

        editFragment.bitmapRef = SoftReference(bitmap)

        binding.imgEditComm.imgIvRotation.setImageBitmap(bitmap)
    }

    override fun onLightAnimationStart() {
        // pictureBean and editBitmap must be set before the animation starts, or !! throws.
        val pictureBean = editFragment.pictureBean
        val sourceBitmap = editFragment.clipBitmap!!
        // The result is only stored here. onLightAnimationEnd displays it.
        val onFiltered: (Bitmap?) -> Unit = { result -> bitmap = result }

        pictureBean.cutShape.filterType = filterBean.fliterType
        ImgDisposeUtil.runTaskAsync(
            { ChangeFilterAction(sourceBitmap, pictureBean, filterBean).invoke() },
            { result: Bitmap? -> onFiltered(result) }
        )

    }

}
