/*
 * Saves one document's image into the shared photo album as a JPEG and returns whether the save
 * worked. It is an RxJava Function, so a stream of documents can be mapped to success flags.
 * Before Android 10 it writes a file under Pictures/Scan and asks the media scanner to index it.
 * From Android 10 on it writes into a URI supplied by ArchiveSave2Album.insertImageUri. In both
 * cases the source image is found through the album's toPath and recompressed at the given
 * quality.
 */
package app.share.export

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.file.FileUtils
import app.util2.DateFormatter
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.action.ArchiveSave2Album
import java.io.File
import java.io.FileOutputStream

/**
 * 图片存储至相册
 */
internal class ImageSaveMapper(
        private val album: ArchiveSave2Album,
        private val context: Context,
        private val quality: Int
) : io.reactivex.functions.Function<ResponseFileInfo, Boolean> {

    override fun apply(v: ResponseFileInfo): Boolean {
        // Only the Android 10 branch assigns this. The earlier branch declares its own uri, so a
        // failure there leaves this null and nothing is deleted.
        var uri: Uri? = null
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // <= Android 9.0 (Pie)直接存到SDCard里
                val displayName = "IMG_${DateFormatter.now()}.jpg"

                val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val albumDir = File("$pictures/Scan")
                if (!albumDir.exists()) {
                    FileUtils.FileHelper.makeDirs(albumDir)
                }
                val image = File(albumDir, displayName)
                var fos: FileOutputStream? = null

                fos = FileOutputStream(image).run {
                    // decodeFile returns null for a missing or undecodable file; the compress call
                    // then throws, and the catch below turns that into false.
                    BitmapFactory.decodeFile(album.toPath(v))
                            .compress(Bitmap.CompressFormat.JPEG, quality, this)
                    flush()
                    this
                }
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: Exception) {
                    }
                }
                val uri = Uri.parse("file://" + image.getAbsolutePath())
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            } else {
                // >= Android 10.0 (Q) 写入相册提供的uri
                uri = album.insertImageUri(context) ?: return false

                // A null URI or stream returns false before any image is written. The use block
                // closes the stream even if compress throws.
                val stream = context.contentResolver.openOutputStream(uri) ?: return false
                stream.use { fos ->
                    val bitmap = BitmapFactory.decodeFile(album.toPath(v))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                    fos.flush()
                    try {
                        fos.close()
                    } catch (e: Exception) {
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            if (uri != null) {
                // Removes the album entry created by insertImageUri, so a failed save leaves no
                // empty image behind.
                context.contentResolver.delete(uri, null, null)
            }
            false
        }
    }
}
