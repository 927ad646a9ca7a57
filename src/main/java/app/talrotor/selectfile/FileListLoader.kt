/*
 * Lists the directory on top of dirStack and keeps visible folders plus files whose suffix is
 * convertible for fileType. It sorts them by name and hands dirStack and the result to listener on
 * the calling thread. The same list objects are passed each time, not copies.
 */
package app.talrotor.selectfile

import app.util2.AppLog
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import java.io.File
import java.util.Collections

class FileListLoader {
    var listener: ((ArrayList<FileDirBean>, ArrayList<FileItemBean>) -> Unit)? = null
    var dirStack: ArrayList<FileDirBean> = ArrayList()
    var fileList: ArrayList<FileItemBean> = ArrayList()
    var fileType :ConvertType = ConvertType.NONE

    fun loadFileList() {
        AppLog.log("AllFileDataMgr", "updateFileList start")
        fileList.clear()
        // dirStack must not be empty; its last entry is the current directory.
        val dirPath = dirStack[dirStack.size - 1].dirPath
        val file = File(dirPath)
        val files: Array<File>?
        try {
            files = file.listFiles()
        } catch (e: Exception) {
            listener?.invoke(dirStack, fileList)
            return
        }
        if (files == null || files.isEmpty()) {
            listener?.invoke(dirStack, fileList)
            return
        }

        for (f in files) {
            val item = TalroTorHelper.createFileItem(f)
            val isSupport = TalroTorHelper.isConvertible(fileType, item.fileSuffix)

            // A hidden file that is convertible still passes, because the hidden check applies
            // only to folders.
            if (item.isFolder() && !item.isHidden()
                || isSupport
            ) {
                fileList.add(item)
            }

        }
        if (fileList.size > 1) {
            Collections.sort(fileList,
                FileNameComparator()
            )
        }
        AppLog.log("AllFileDataMgr", "updateFileList finish and notify datachange")
        listener?.invoke(dirStack, fileList)

        AppLog.log("AllFileDataMgr", "updateFileList finish datachange")
    }

    class FileNameComparator : Comparator<FileItemBean> {

        override fun compare(o1: FileItemBean, o2: FileItemBean): Int {
            // Folders and files are mixed and ordered only by fileName's natural order, so for
            // strings "Zeta" sorts before "alpha".
            return compareValues(o1.fileName, o2.fileName)
        }
    }

}
