/*
 * Builds a PictureBean from a stored file record, restoring its crop shape and watermark from
 * per-file JSON kept in PrefsStore under the file id, and resolves which path to display. Both
 * methods read the same new_cut_shape store, so a saved shape whose editPath exists switches
 * display to the edited copy.
 */
package app.scan.picture.util

import app.storage.PrefsStore
import com.cf.scan.common.Mode
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.modules.garririo.edit.dataex.WaterMarkInfoEx
import com.cf.scan.modules.photograph.PictureBean
import java.io.File
import com.google.gson.Gson

class PictureBeanBuilder {

    fun createPictureBean(file: ResponseFileInfo, pictureFrom: Mode.PictureFrom): PictureBean {

        val pictureBean = PictureBean()

        pictureBean.name = file.path
        pictureBean.pictureFrom = pictureFrom
        pictureBean.pictureId = file.fileId

        val store = PrefsStore("new_cut_shape")
        val cutShapeStr = store.getString(file.fileId, "")
        val shape = Gson().fromJson(cutShapeStr, CutShapeEx::class.java)

        // Gson returns null for the empty default string, so a file with no saved shape gets a
        // fresh CutShapeEx.
        pictureBean.cutShape = shape ?: CutShapeEx()

        val waterSetting = PrefsStore("new_watermark_name")
        val text = waterSetting.getString(file.fileId, "")
        val waterMarkInfo = Gson().fromJson(text, WaterMarkInfoEx::class.java)
        // Unlike the shape, a missing watermark stays null.
        pictureBean.waterMarkInfo = waterMarkInfo

        return pictureBean
    }

    fun resolveEditedPath(file: ResponseFileInfo): String {

        val cutSettingStore = PrefsStore("new_cut_shape")
        val cutShapeStr = cutSettingStore.getString(file.fileId, "")
        val shape = Gson().fromJson(cutShapeStr, CutShapeEx::class.java) ?: CutShapeEx()

        // An editPath with no file behind it falls back to the original path.
        return if (File(shape.editPath).exists()) {
            shape.editPath
        } else {
            file.path
        }
    }
}
