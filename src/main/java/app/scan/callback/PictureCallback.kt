/*
 * Declares a callback that receives one PictureBean through onPicture.
 */
package app.scan.callback

import com.cf.scan.modules.photograph.PictureBean

interface PictureCallback {
    fun onPicture(pb: PictureBean)
}
