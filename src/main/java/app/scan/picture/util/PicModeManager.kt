/*
 * Holds the current picture source, mode and acquisition type for the scan flow. Anyone can read
 * them, but they change only through the change methods, each of which logs the new value's name.
 */
package app.scan.picture.util

import app.util2.AppLog
import com.cf.scan.common.Mode.PictureFrom
import com.cf.scan.common.Mode.PictureGetType
import com.cf.scan.common.Mode.PictureMode

internal class PicModeManager {

    /**
     * The defaults HOME_TAB, DEFAULT and CAMERA apply until a change method runs.
     */
    var pictureFrom: PictureFrom = PictureFrom.HOME_TAB
        private set
    var pictureMode: PictureMode = PictureMode.DEFAULT
        private set
    var pictureGetType: PictureGetType = PictureGetType.CAMERA
        private set

    fun changePictureMode(tempMode: PictureMode) {
        pictureMode = tempMode
        AppLog.logger.debug("PicModeMgr", "changePicMode ${pictureMode.name}")
    }

    fun changePictureFrom(pictureFrom: PictureFrom) {
        this.pictureFrom = pictureFrom
        AppLog.logger.debug("PicModeMgr", "changePicFrom ${this.pictureFrom.name}")
    }

    fun changePictureGetType(pictureGetType: PictureGetType) {
        this.pictureGetType = pictureGetType
        AppLog.logger.debug("PicModeMgr", "changePicGetType ${this.pictureGetType.name}")
    }

    /**
     * Sets all three through the single setters, in the order from, mode, get type, so each change
     * is logged; nothing checks that the combination fits together.
     */
    fun changeSettings(
        pictureFrom: PictureFrom,
        pictureMode: PictureMode,
        pictureGetType: PictureGetType
    ) {
        changePictureFrom(pictureFrom)
        changePictureMode(pictureMode)
        changePictureGetType(pictureGetType)
    }
}
