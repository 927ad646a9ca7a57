/*
 * Writes captured JPEG bytes to a timestamped file under the picture directory. It then reports
 * the outcome to the callback as a PictureBean marked as coming from the home tab.
 */
package com.cf.scan.modules.camerascan.picsave

import android.graphics.BitmapFactory
import app.file.FileUtils
import app.scan.callback.PictureCallback
import app.scan.callback.PictureHelper
import com.cf.scan.common.Mode
import com.cf.scan.modules.photograph.PictureBean
import app.util2.AppEnvironment
import app.util2.AppLog
import app.util2.DateFormatter
import java.io.File

class HandlePictureDataAction(
    private val pictureHelper: PictureHelper,
    private val pictureData: ByteArray,
    private val picSaveListener: PictureCallback
) : () -> Unit {

    override fun invoke() {
        val dir = AppEnvironment.picDir
        val path = dir + File.separator + DateFormatter.defaultFormatter.format() + ".jpg"
        val result = FileUtils.FileHelper.writeBytes(path, pictureData)

        // Decoding only serves the size log; empty data skips the decode.
        val bmp = if (pictureData.isEmpty()) null else BitmapFactory.decodeByteArray(pictureData, 0, pictureData.size)
        if (bmp != null) {
            AppLog.logger.log(
                "test",
                "bmp.width ${bmp.width} bmp.height ${bmp.height}"
            )
        }

        // A failed write still reaches the callback, with an empty name instead of the path.
        val picPath = if (result) path else ""

        val pictureParam = PictureBean().apply {
            name = picPath
            pictureFrom = Mode.PictureFrom.HOME_TAB
        }
        picSaveListener.onPicture(pictureParam)
    }
}
