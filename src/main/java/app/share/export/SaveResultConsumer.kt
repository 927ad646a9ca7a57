/*
 * Main-thread result handler for the save pipeline. It logs the saved path and, for a non-null
 * file, shows a long toast with its absolute path.
 */
package app.share.export

import android.content.Context
import android.widget.Toast
import app.util2.AppLog
import io.reactivex.functions.Consumer
import java.io.File

/** 写入结果：成功时提示保存路径。 */
class SaveResultConsumer(
        val saver: LocalSaveAction,
        val context: Context
) : Consumer<File?> {

    override fun accept(savedFile: File?) {
        AppLog.info("Save_to_External", StringBuilder("asyncSave result: ").append(savedFile?.absolutePath).toString())
        // A null result is still logged, as "null", but shows no toast.
        if (null != savedFile) {
            val text = StringBuilder("保存成功，路径：").append(savedFile.absolutePath).toString()
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }
}
