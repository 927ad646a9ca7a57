package app.camera.listener

import android.view.View
import app.camera.listener.mode.CameraMode
import com.cf.scan.modules.camerascan.CameraFragment

class PictureModeClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        val router: CameraMode = fragment.guideHelper
        // Hides the handler for the guide helper's picture mode.
        router.handlerFor(router.pictureMode).hide()
    }
}
