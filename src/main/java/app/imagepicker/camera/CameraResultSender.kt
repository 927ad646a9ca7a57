/*
 * Finishes the CameraActivity with RESULT_OK and the scanned images under the "ImagePickerImages"
 * extra. When there is no image it still sends an empty list, so the receiver finds the extra in
 * both cases.
 */
package app.imagepicker.camera

import android.app.Activity
import android.content.Intent
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.ui.camera.CameraActivity
import java.util.ArrayList

class CameraResultSender(private val activity: CameraActivity) :
  ImageReadyListener {

  override fun onImagesReady(images: ArrayList<Image>) {
    val data = Intent()
    data.putParcelableArrayListExtra("ImagePickerImages", images)
    activity.setResult(Activity.RESULT_OK, data)
    activity.finish()
  }

  override fun onNoImage() {
    val data = Intent()
    // An empty list rather than a missing extra keeps the result the same shape as in
    // onImagesReady.
    data.putParcelableArrayListExtra("ImagePickerImages", ArrayList())
    activity.setResult(Activity.RESULT_OK, data)
    activity.finish()
  }

}
