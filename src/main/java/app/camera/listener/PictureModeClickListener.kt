/*
 * Click handler that asks the guide helper, acting as a picture-mode router, for the handler of
 * its current picture mode and hides it.
 */
package app.camera.listener

import android.view.View
import app.scan.picturemode.PictureModeRouter
import com.cf.scan.modules.camerascan.CameraFragment

class PictureModeClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        val router: PictureModeRouter = fragment.guideHelper
        router.handlerFor(router.pictureMode).hide()
    }
}
