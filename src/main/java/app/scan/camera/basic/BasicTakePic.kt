package app.scan.camera.basic

import app.scan.camera.single.SingleModeTakePic

class BasicTakePic : SingleModeTakePic() {
    override fun resetState() {
        // Same as the parent, but with one capture and no counter shown.
        super.resetState()
        cameraScanVM.count.value = 1
        cameraScanVM.captureTotal.value = 1
        cameraScanVM.isShowCount.value = false
        cameraScanVM.isMultipleModeChecked.value = false
    }
}
