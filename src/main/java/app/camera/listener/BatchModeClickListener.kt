/*
 * Click handler that sets the camera view model's takingPicAllowed flag to true.
 */
package app.camera.listener

import android.view.View
import com.cf.scan.modules.camerascan.CameraFragment

class BatchModeClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.cameraScanVM.takingPicAllowed.value = true
    }
}
