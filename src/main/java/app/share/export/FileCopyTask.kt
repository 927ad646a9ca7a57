/*
 * Copies one source file into a type-specific folder under the external storage root, on whatever
 * thread calls it. The type comes from the saver's extension lookup, and the target directory is
 * created when absent. The saver then picks a non-colliding name before the copy runs.
 */
package app.share.export

import android.os.Environment
import app.file.FileIo
import app.file.FileUtils
import com.cf.scan.share.model.ShareFileType
import java.io.File
import java.util.concurrent.Callable

/**
 * 执行实际的文件复制：把源文件按类型归档到公共目录
 * （Scan/pdf、Scan/txt …），复制失败返回 null。
 */
class FileCopyTask(
        val saver: LocalSaveAction,
        val sourcePath: String
) : Callable<File?> {

    override fun call(): File? {
        val root = Environment.getExternalStorageDirectory().toString()
        // An unknown extension lands directly in the Scan folder rather than a subfolder.
        val subFolder = when (saver.resolveFileType(sourcePath)) {
            ShareFileType.PDF -> "Scan/pdf/"
            ShareFileType.TXT -> "Scan/txt/"
            ShareFileType.WORD -> "Scan/word/"
            ShareFileType.PPT -> "Scan/ppt/"
            ShareFileType.EXCEL -> "Scan/excel/"
            ShareFileType.UNKNOWN -> "Scan"
        }
        val destDir = java.io.File(StringBuilder(root).append(File.separator).append(subFolder).toString())
        if (!destDir.exists()) {
            FileUtils.FileHelper.makeDirs(destDir)
        }
        val destFile = saver.uniqueFile(destDir, sourcePath, 0)
        // The copied file is returned only when copyFile reports a count above zero; otherwise the
        // result is null.
        return FileIo.ops.copyFile(File(sourcePath), destFile).takeIf { it > 0 }?.let { destFile }
    }
}
