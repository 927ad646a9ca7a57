/*
 * Resolves the app name and fixed subdirectories of filesDir and cacheDir through the application
 * context. Each directory getter rebuilds its path on every access and creates the directory if it
 * is missing, so callers can write into it straight away. The pdf_cache and compress directories
 * sit under the cache dir, while the picture, edit, image, puzzle, document, output and convert
 * directories sit under the files dir. externalRoot and storageDir both return the external
 * storage root, and docDataForShowDir returns the same convert directory as dirPath.
 */
package app.util2

import android.content.Context
import android.os.Environment
import app.util.AppContext
import com.cmcm.notemaster.R
import java.io.File

/**
 * App name and the working directories (under the app's files/cache dirs, created on access).
 */
object AppEnvironment {

    private val context: Context
        get() = AppContext.getContext()

    /**
     * Makes the directory if it is absent and returns its absolute path.
     */
    private fun dir(parent: File, name: String): String {
        val file = File(parent, name)
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }

    /** Touches the environment (the app context). */
    val value: Context
        get() = context

    val appName: String
        get() = context.getString(R.string.app_name)

    /** Root of the shared external storage. */
    val externalRoot: File
        get() = Environment.getExternalStorageDirectory()

    /** Device storage shown as the root of the document browser. */
    val storageDir: File
        get() = Environment.getExternalStorageDirectory()

    val cacheDir: String
        get() = dir(context.cacheDir, "pdf_cache")

    val compressDir: String
        get() = dir(context.cacheDir, "compress")

    /** Shot pictures. */
    val picDir: String
        get() = dir(context.filesDir, "pic")

    /** Cropped / edited pictures and their thumbnails. */
    val editDir: String
        get() = dir(context.filesDir, "edit")

    /** Exported images. */
    val imageDir: String
        get() = dir(context.filesDir, "image")

    /** Puzzle output with watermark. */
    val imagePath: String
        get() = dir(context.filesDir, "puzzle")

    /** Puzzle output without watermark. */
    val imageNoWatermarkFile: String
        get() = dir(context.filesDir, "puzzle_no_watermark")

    /** Saved PDF documents. */
    val documentDir: String
        get() = dir(context.filesDir, "document")

    /** Output of document conversions made here (e.g. images to PDF). */
    val outputDir: String
        get() = dir(context.filesDir, "output")

    /** Converted documents downloaded from the server. */
    val dirPath: String
        get() = dir(context.filesDir, "convert")

    /** Where downloaded converted documents are shown from; the same directory as dirPath. */
    val docDataForShowDir: String
        get() = dirPath
}
