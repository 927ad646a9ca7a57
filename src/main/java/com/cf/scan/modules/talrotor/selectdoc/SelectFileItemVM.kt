/*
 * Backs one file row in the selection list, which switches between single-click and multi-select
 * through the observable selectionMode.
 */
package com.cf.scan.modules.talrotor.selectdoc

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.talrotor.select.SelectFileListener
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean

class SelectFileItemVM(
    val bean: FileItemBean,
    private var selectionListener: SelectFileListener?
) : ViewModel() {

    // 多选模式通过 ViewModel 下发数据
    var selectionMode = ObservableBoolean(false)
    var selected = ObservableBoolean(false)

    var clickCommand = ClickCommand<View>(ClickHandler {
        // In multi-select the listener gets the current checked state and returns the new one, and
        // a missing listener or null result leaves the row unchecked.
        if (selectionMode.get()) {
            val checkResult = selectionListener?.onFileChecked(selected.get(), bean)
            selected.set(checkResult ?: false)
        } else {
            selectionListener?.onFileClicked(bean)
        }
    })
}
