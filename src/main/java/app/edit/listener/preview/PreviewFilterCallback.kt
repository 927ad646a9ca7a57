package app.edit.listener.preview

import android.graphics.Bitmap
import com.cf.scan.databinding.ImgFragmentPagerEditBinding
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import com.cf.scan.modules.garririo.edit.viewmodel.ChangeFilterAction
import com.cf.scan.modules.garririo.edit.ui.EditPageFragment
import com.cf.scan.modules.garririo.edit.ui.previewmode.FilterBitmapCallback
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
        // The next filter may run now. Without a result nothing is shown here; one that arrives
        // later is shown by FilterBitmapCallback.
        fragment.filterReady = true
        val bitmap = this.bitmap ?: return

        editFragment.bitmapRef = SoftReference(bitmap)

        binding.imgEditComm.imgIvRotation.setImageBitmap(bitmap)
    }

    override fun onLightAnimationStart() {
        // pictureBean and editBitmap must be set before the animation starts, or !! throws.
        val pictureBean = editFragment.pictureBean
        val sourceBitmap = editFragment.clipBitmap!!
        // A result during the animation is stored for onLightAnimationEnd; a later one is shown
        // at once.
        val onFiltered: (Bitmap?) -> Unit = FilterBitmapCallback(this)

        pictureBean.cutShape.filterType = filterBean.fliterType
        ImgDisposeUtil.runTaskAsync(
            { ChangeFilterAction(sourceBitmap, pictureBean, filterBean).invoke() },
            { result: Bitmap? -> onFiltered(result) }
        )

    }

}
