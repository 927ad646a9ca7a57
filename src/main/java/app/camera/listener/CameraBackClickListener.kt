/*
 * Click handler that triggers the host activity's back press, and does nothing when no activity is
 * attached.
 */
package app.camera.listener

import android.view.View
import com.cf.scan.modules.camerascan.CameraFragment

class CameraBackClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
