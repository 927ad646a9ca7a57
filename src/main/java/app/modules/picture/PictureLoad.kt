/*
 * Glide ties the request to the view's context. An empty path still goes to Glide; only null
 * clears the view directly.
 */
package app.modules.picture

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the local picture at [path] into [imageView] (Glide); a null path clears the view.
 */
fun loadPicture(path: String?, imageView: ImageView) {
    if (path == null) {
        imageView.setImageDrawable(null)
        return
    }
    Glide.with(imageView.context).load(path).into(imageView)
}
