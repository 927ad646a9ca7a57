/*
 * A single-method callback that gives the implementer the FileItemBean of the file that was
 * picked.
 */
package app.talrotor.browser.events

import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean

interface FileItemCallback {
    // 选择文件
    fun onFileItemSelected(fileItem: FileItemBean)
}
