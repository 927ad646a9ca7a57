/*
 * Copies the app database file "filecore-db" into the app's external Downloads files directory
 * when the Observable is subscribed, then emits the destination's absolute path. Failures are
 * thrown out of subscribe, so RxJava delivers them to subscribers as an error instead of a path.
 */
package app.dev.actions

import android.os.Environment
import com.cf.scan.modules.dev.DevelopActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.io.FileAlreadyExistsException
import kotlin.io.FileSystemException
import kotlin.io.NoSuchFileException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class DbExportSubscriber(private val activity: DevelopActivity) : ObservableOnSubscribe<String> {
    // 将数据库文件复制到外部下载目录，并发出目标路径
    override fun subscribe(emitter: ObservableEmitter<String>) {
        var source = activity.getDatabasePath("filecore-db")
        val dest = File(
            activity.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS
            ), "filecore-db"
        )
        // Checked first, so a missing database fails before any earlier exported copy is deleted.
        if (!source.exists()) {
            throw NoSuchFileException(source, null, "The source file doesn't exist.")
        }
        // An existing exported copy is deleted so the new copy replaces it, and a failed delete
        // aborts the export.
        if (dest.exists() && !dest.delete()) {
            throw FileAlreadyExistsException(
                source, dest, "Tried to overwrite the destination, but failed to delete it."
            )
        }
        // A directory source produces only an empty target directory, because its contents are not
        // copied.
        if (source.isDirectory) {
            if (!dest.mkdirs()) {
                throw FileSystemException(source, dest, "Failed to create target directory.")
            }
        } else {
            // The result of mkdirs is not checked, so a missing parent shows up as an error when
            // the output stream opens.
            dest.parentFile?.mkdirs()
            FileInputStream(source).use { input ->
                FileOutputStream(dest).use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) }
            }
        }
        emitter.onNext(dest.absolutePath)
    }

}
