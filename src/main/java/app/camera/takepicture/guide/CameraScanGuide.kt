/*
 * Declares the operations a capture guide offers: binding to the camera controller, both view
 * models and a click area, attaching to an activity, showing, hiding, advancing and dismissing.
 */
package app.camera.takepicture.guide

import android.app.Activity
import android.widget.LinearLayout
import app.camera.util.CameraController
import com.cf.scan.modules.camerascan.CameraScanVM
import com.cf.scan.modules.photograph.PicViewModel

interface CameraScanGuide {
    fun bindViews(
        cameraController: CameraController,
        picViewModel: PicViewModel,
        cameraScanVM: CameraScanVM,
        clickArea: LinearLayout
    )

    fun isFirstStep(): Boolean

    fun attachTo(activity: Activity)

    fun dismissGuide()

    fun isShowing(): Boolean

    fun show()

    fun hide()

    fun nextStep()
}
