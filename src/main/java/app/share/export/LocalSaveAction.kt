/*
 * Saves a shared file to public external storage. perform validates the path, then runs
 * FileCopyTask on the io scheduler. The result goes to SaveResultConsumer on the main thread, and
 * SaveErrorConsumer takes any error.
 */
package app.share.export

import android.content.Context
import app.file.FileUtils
import app.util2.AppLog
import infoc.report.InfocUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * "保存到外部存储" 分享动作。
 *
 * 把文件按类型复制到公共目录下的 Scan/{pdf,txt,word,ppt,excel} 子目录，复制放到 io 线程，
 * 完成后在主线程提示结果。
 */
class LocalSaveAction : FileShareAction2() {

    override fun perform(context: Context, data: String) {
        // Empty paths, missing paths and paths that are not regular files, such as directories,
        // stop here with a log and no copy.
        if (data.isEmpty() || !java.io.File(data).isFile || !File(data).exists()) {
            AppLog.error("Save_to_External", "file NOT exist")
            return
        }
        Observable.fromCallable(FileCopyTask(this, data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SaveResultConsumer(this, context), SaveErrorConsumer)
    }

    /** 避免同名覆盖：在目标目录下生成不冲突的文件名。 */
    fun uniqueFile(destDir: File, src: String, i: Int): File {
        val rawName = InfocUtils.getFileNameWithoutSuffix(File(src))
        var name = if (i > 0) "$rawName($i)" else rawName
        name += "." + FileUtils.FileHelper.getExtension(src)
        val candidate = File(destDir, name)
        // Recurses with i+1 until a free name is found. For example, if report.pdf exists it tries
        // report(1).pdf, then report(2).pdf.
        return if (candidate.exists()) uniqueFile(destDir, src, i + 1) else candidate
    }
}
