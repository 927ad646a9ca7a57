/*
 * Capture flow driven by an int state. isFirstStep is true only while state is 0, resetState moves
 * it to 1, and restartTakePicFlow finishes at 1 once enough pictures exist, then sets it to -1.
 */
package app.scan.camera.single

import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic

open class SingleModeTakePic : BaseTakePic() {
    var state = 0

    override fun isFirstStep(): Boolean {
        return state == 0
    }

    override fun resetState() {
        super.resetState()

        state = 1
        cameraScanVM.maxAllowPicNum.value = 20
        cameraScanVM.albumPickNum.value = 1
        cameraScanVM.autoFocusDone.value = true
        cameraScanVM.takingPicAllowed.value = false
    }

    override fun restartTakePicFlow() {
        // The target depends on takingPicAllowed. If it is true and maxAllowPicNum is 20, the flow
        // finishes at 20 pictures; if it is false, it finishes at the first. The !! throws if
        // these values are unset.
        val tgtTotal: Int = if (cameraScanVM.takingPicAllowed.value!!) {
            cameraScanVM.maxAllowPicNum.value!!
        } else {
            1
        }
        if (state == 1 && cameraScanVM.picNum.value!! >= tgtTotal) {
            finishTakePic()
            // Leaving state 1 stops later calls from finishing again.
            state = -1
        }
    }
}
