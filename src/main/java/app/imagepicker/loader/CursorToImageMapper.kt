/*
 * Turns a MediaStore image cursor into a list of Image objects. It reads from the current row
 * backwards, so when the cursor starts on its last row in ascending date_added order, the list
 * comes out newest first. A row is dropped if its path is empty, TextBuilder.isValidFile rejects
 * it, its name, path or bucket name is blank, or its extension ends with "gif". The cursor is
 * closed before the list is returned, so it can't be used afterwards.
 */
package app.imagepicker.loader

import android.database.Cursor
import app.file.FileUtils
import app.common.tools.text.TextBuilder
import app.util2.AppLog as AppLogger
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.viewmodel.ImagePickerViewModel
import io.reactivex.functions.Function
import java.util.ArrayList

class CursorToImageMapper(
    private val viewModel: ImagePickerViewModel) : Function<Cursor, ArrayList<Image>> {

  override fun apply(cursor: Cursor): ArrayList<Image> {
    val images = ArrayList<Image>()
    val message = "cursor count: ${cursor.count}, images: ${images.size}"
    AppLogger.info("ImagePickerViewModel", message)
    // Rows are read from the current (last) one backwards.
    do {
      val id = cursor.getLong(cursor.getColumnIndex("_id"))
      val displayName = cursor.getString(cursor.getColumnIndex("_display_name"))
      val path = cursor.getString(cursor.getColumnIndex("_data"))
      val bucketId = cursor.getLong(cursor.getColumnIndex("bucket_id"))
      // A null bucket name falls back to "sdcard". The blank-bucket check below therefore drops
      // only non-null blank names.
      val bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name")) ?: "sdcard"
      val image = if (!path.isNullOrEmpty() && TextBuilder.isValidFile(path)) {
        path.toImageOrNull(id, displayName, bucketId, bucketName)
      } else null
      image?.let { images.add(it) }
      // Stops after the first row. For example, with a count of 3 starting on row 2, it reads rows
      // 2, 1 and 0, and the next moveToPrevious fails.
      if (!cursor.moveToPrevious()) {
        break
      }
    } while (true)
    // Errors from close are swallowed, so an already-mapped list is still returned.
    try {
      cursor.close()
    } catch (e: Exception) {

    }
    return images
  }

  /**
   * The receiver is the file path. Returns null for a blank name, path or bucket name, or for a
   * GIF.
   */
  private fun CharSequence?.toImageOrNull(
      id: Long,
      displayName: String?,
      bucketId: Long,
      bucketName: CharSequence): Image? {
    return if (!displayName.isNullOrBlank() && !this.isNullOrBlank() && bucketName.isNotBlank()) {
      // The extension check ignores case. For example, "photo.GIF" is dropped with a debug log,
      // while "photo.jpg" becomes an Image.
      val image = FileUtils.FileHelper.getExtension(this.toString()).endsWith("gif", true).let { isGif ->
        if (isGif) {
          AppLogger.debug("ImagePickerViewModel", "unsupported image file: $this")
          null
        } else {
          Image(id, displayName, this.toString(), bucketId, bucketName.toString())
        }
      }
      image
    } else {
      AppLogger.debug(
          "ImagePickerViewModel", "ignore this image, " + "name: $displayName, bucketName: $bucketName, path: $this"
      )
      null
    }
  }

}
