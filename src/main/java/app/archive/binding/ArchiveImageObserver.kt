/*
 * Observes a LiveData of image paths and loads each new path into the archive image view, fitted
 * to center.
 */
package app.archive.binding

import androidx.lifecycle.Observer
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.appcorewraper.ScaleType
import app.scan.picture.util.ImageLoader

class ArchiveImageObserver<T : Any>(val binding: ArchiveFragmentBinding) : Observer<T> {
    override fun onChanged(data: T) {
        // The cast throws if the observed value is not a String.
        data as String
        ImageLoader.loadImage(data, binding.archiveImage, ScaleType.FIT_CENTER)
    }

}
