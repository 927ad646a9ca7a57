/*
 * Forwards touch events from the gesture-intercepting view to the camera manager, but drops every
 * touch while the guide helper reports its first step.
 */
package app.camera.listener

import android.view.MotionEvent
import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.modules.camerascan.widget.GestureInterceptView

class CameraGestureListener(private val fragment: CameraFragment): GestureInterceptView.TouchEventListener {

    override fun dispatchTouch(event: MotionEvent) {
        if (fragment.guideHelper.isFirstStep()) {
            return
        }
        fragment.cameraManager.dispatchTouch(event)
    }
}
