/*
 * Shares files as images through the system chooser. In perform, each file record becomes a path
 * via toPath and then a content URI via insertImageUri, which runs on an io thread. insertImageUri
 * copies the file into the image directory and looks up or registers the copy in MediaStore. The
 * URI list is put into an ACTION_SEND_MULTIPLE intent wrapped in a chooser, which is delivered on
 * the main thread; there loading is dismissed and the activity started. Any error dismisses
 * loading and shows the share_failure string. Subclasses reuse insertImageUri and toPath in their
 * own pipelines.
 */
package app.share.export

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.file.FileUtils.FileHelper
import app.util2.AppEnvironment
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cmcm.notemaster.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Open so subclasses can override perform while keeping insertImageUri.
 */
open class ImageShare : FileShareAction() {

    /**
     * Copies the file into AppEnvironment.imageDir and returns the MediaStore URI of the copy. An
     * existing row for that path is reused; otherwise one is inserted (before Q; from Q on MediaStore
     * refuses a `_data` path). Without a MediaStore URI it returns the copy's FileProvider URI.
     */
    fun insertImageUri(context: Context, filePath: String): Uri? {
        var uri: Uri? = null
        val targetPath =
            AppEnvironment.imageDir + File.separator + FileHelper.getFileName(filePath)
        // Everything after this works on the copy at targetPath, never on the source path, so
        // files with the same name map to the same target path.
        FileHelper.copyFile(filePath, targetPath)
        val resolver = context.contentResolver
        val cursor =
            resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_data=? ", arrayOf(targetPath), null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex("_id"))
                val baseUri = Uri.parse("content://media/external/images/media")
                uri = Uri.withAppendedPath(baseUri, StringBuilder().append("").append(id).toString())
            }
            try {
                // The cursor is closed before any insert, and an exception while closing is
                // swallowed.
                cursor.close()
            } catch (ignored: Exception) {
            }
            // A null cursor skips this block entirely, so no insert is tried and the FileProvider
            // URI is returned.
            if (uri == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put("_data", targetPath)
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            }
        }
        // The authority is the package name plus ".fileprovider", which has to match a provider
        // declared in the app's manifest for getUriForFile to succeed.
        return uri ?: FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(targetPath))
    }


    @SuppressLint("CheckResult")
    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        showLoading(context)
        // fromArray with one list argument emits the whole list as a single item, so each map
        // stage runs once over all files.
        Observable.fromArray(data)
            .subscribeOn(Schedulers.io())
            .map(object : Function<Any, Any> {
                override fun apply(responseFileInfos: Any): Any {
                    responseFileInfos as List<ResponseFileInfo>
                    val uris = ArrayList<Uri?>(responseFileInfos.size)
                    val it = responseFileInfos.iterator()
                    while (it.hasNext()) {
                        // URIs keep the input order, and a null result from insertImageUri is kept
                        // as an entry.
                        uris.add(this@ImageShare.insertImageUri(context, this@ImageShare.toPath(it.next())))
                    }
                    return uris
                }

            })
            .map(object : Function<Any, Any> {
                override fun apply(uriList: Any): Any {
                    uriList as List<Uri?>
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
                        type = "image/*"
                        // Without this flag the receiving app could not read the content URIs it
                        // is handed.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    val chooser = Intent.createChooser(intent, "Share images to..")
                    return chooser
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(intent: Any) {
                    intent as Intent
                    // Loading is dismissed before the chooser opens so the indicator does not stay
                    // over it.
                    this@ImageShare.dismissLoading()
                    context.startActivity(intent)
                }
            }, object : Consumer<Any> {
                override fun accept(it: Any) {
                    it as Throwable
                    this@ImageShare.dismissLoading()
                    this@ImageShare.showToast(context, context.getString(R.string.share_failure))
                }
            })
    }
}
