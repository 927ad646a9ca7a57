/*
 * Deferred action that hands the file item list and the category list to the data manager's
 * onDataChanged callback. It does nothing when no callback is set.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.SelectFileDataMgr
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import java.util.ArrayList

class NotifyDataChangeAction(private val dataMgr: SelectFileDataMgr,
                             private val fileItemBeans: ArrayList<FileItemBean>,
                             private val categoryBeans: ArrayList<SelectFileCategoryBean>) : () -> Unit {

    override fun invoke() {
        dataMgr.onDataChanged?.invoke(fileItemBeans, categoryBeans)
    }
}
