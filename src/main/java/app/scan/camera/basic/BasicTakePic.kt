/*
 * Single-mode flow whose resetState overrides the parent's values, so it allows one picture and
 * marks autofocus as not done.
 */
package app.scan.camera.basic

import app.scan.camera.single.SingleModeTakePic

class BasicTakePic : SingleModeTakePic() {
    override fun resetState() {
        super.resetState()
        cameraScanVM.maxAllowPicNum.value = 1
        cameraScanVM.albumPickNum.value = 1
        cameraScanVM.autoFocusDone.value = false
        cameraScanVM.takingPicAllowed.value = false
    }
}
