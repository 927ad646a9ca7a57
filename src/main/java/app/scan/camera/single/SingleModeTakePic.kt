package app.scan.camera.single

import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic

open class SingleModeTakePic : BaseTakePic() {
    var state = 0

    /**
     * 0 before resetState, 1 while capturing, -1 once finishTakePic has run.
     */
    override fun isFirstStep(): Boolean {
        return state == 0
    }

    override fun resetState() {
        super.resetState()

        state = 1
        cameraScanVM.count.value = 20
        cameraScanVM.captureTotal.value = 1
        cameraScanVM.isShowCount.value = true
        cameraScanVM.isMultipleModeChecked.value = false
    }

    override fun restartTakePicFlow() {
        val tgtTotal: Int = if (cameraScanVM.isMultipleModeChecked.value!!) {
            cameraScanVM.count.value!!
        } else {
            1
        }
        // Setting -1 afterwards stops finishTakePic from running again on later calls.
        if (state == 1 && cameraScanVM.captureCount.value!! >= tgtTotal) {
            finishTakePic()
            state = -1
        }
    }
}
