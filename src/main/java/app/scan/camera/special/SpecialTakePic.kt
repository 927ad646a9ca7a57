/*
 * Single-mode flow reset to allow one picture with autofocus not done, and it also sets isNeedEdit
 * true and isCloudStorage false after the parent's reset.
 */
package app.scan.camera.special

import app.scan.camera.single.SingleModeTakePic

class SpecialTakePic : SingleModeTakePic() {
    override fun resetState() {
        super.resetState()
        cameraScanVM.maxAllowPicNum.value = 1
        cameraScanVM.albumPickNum.value = 1
        cameraScanVM.autoFocusDone.value = false
        cameraScanVM.takingPicAllowed.value = false
        cameraScanVM.isNeedEdit.value = true
        cameraScanVM.isCloudStorage.value = false
    }
}
