package app.scan.camera.special

import app.scan.camera.single.SingleModeTakePic

class SpecialTakePic : SingleModeTakePic() {
    override fun resetState() {
        // The parent runs first so these values replace its count of 20 and its visible counter.
        super.resetState()
        cameraScanVM.count.value = 1
        cameraScanVM.captureTotal.value = 1
        cameraScanVM.isShowCount.value = false
        cameraScanVM.isMultipleModeChecked.value = false
        cameraScanVM.isNeedEdit.value = true
        cameraScanVM.isCloudStorage.value = false
    }
}
