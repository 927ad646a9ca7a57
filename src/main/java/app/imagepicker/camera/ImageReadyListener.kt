/*
 * Callback for a camera scan: either a list of images or no image.
 */
package app.imagepicker.camera

import com.cf.scan.modules.imagepicker.bean.Image
import java.util.ArrayList

interface ImageReadyListener {

  fun onImagesReady(images: ArrayList<Image>)

  fun onNoImage()

}
