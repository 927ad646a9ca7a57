/*
 * Shows the last picture of the observed list as the fragment's thumbnail. An empty list leaves
 * the thumbnail unchanged, and a null value throws at the cast.
 */
package app.camera.listener

import androidx.lifecycle.Observer
import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.modules.photograph.PictureBean

class PictureListObserver(private val fragment: CameraFragment):
    Observer<ArrayList<PictureBean>> {

    override fun onChanged(it: ArrayList<PictureBean>?) {
        val list = it as ArrayList<PictureBean>
        if (list.isNotEmpty()) {
            val photoBean = list[list.size - 1]
            fragment.loadThumbnail(photoBean)
        }
    }
}
