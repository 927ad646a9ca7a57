/*
 * Data-binding adapters that load an image into an ImageView, either from a url string or from a
 * resource id, handing the work to Glide or ImageLoader.
 */
package app.login.binding

import android.app.Activity
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.file.FileUtils
import app.scan.picture.util.ImageLoader
import com.cf.scan.modules.appcorewraper.ScaleType
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.StringSignature

object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["url", "noCache"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, noCache: Boolean) {
        // The cast assumes the view's context is an Activity. Loading is skipped once that
        // activity is finishing or destroyed.
        val activity: Activity = view.context as Activity
        if (!activity.isFinishing && !activity.isDestroyed) {
            // With noCache, a changed file gives a new signature, so Glide reloads it instead of
            // reusing a cached image for the same url. The url must be non-null on this path.
            if (noCache) {
                // the file's last-modified value is the signature
                Glide.with(view.context).load(url)
                    .signature(StringSignature(FileUtils.FileHelper.getLastModified(url!!).toString()))
                    .into(view)
            } else {
                ImageLoader.loadImage(url, view, ScaleType.NONE)
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["res", "placeholderRes"], requireAll = false)
    fun loadResImage(view: ImageView, resId: Int, placeholderRes: Int) {
        // An unset Int attribute arrives as 0, so non-positive ids leave the view unchanged.
        if (resId > 0) {
            ImageLoader.loadImage(resId, view, ScaleType.NONE, placeholderRes)
        }
    }
}
