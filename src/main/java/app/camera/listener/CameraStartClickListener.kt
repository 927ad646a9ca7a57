/*
 * Click handler that attaches the guide helper to the fragment's activity; requireActivity throws
 * if the fragment is detached.
 */
package app.camera.listener

import android.view.View
import com.cf.scan.modules.camerascan.CameraFragment

class CameraStartClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.guideHelper.attachTo(fragment.requireActivity())
    }
}
