/*
 * Callbacks from the file picker list for a tap on a file and for a checkbox change.
 */
package app.talrotor.select

import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean

interface SelectFileListener {
    fun onFileClicked(fileBean: FileItemBean)
    fun onFileChecked(isChecked: Boolean, fileBean: FileItemBean): Boolean
}
