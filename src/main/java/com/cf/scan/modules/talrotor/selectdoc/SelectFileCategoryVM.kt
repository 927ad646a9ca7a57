/*
 * Backs one category row: a click passes the bean to the listener when one is set, and label is a
 * plain String, so changing it notifies no observer.
 */
package com.cf.scan.modules.talrotor.selectdoc

import android.view.View
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.talrotor.select.SelectCategoryListener
import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean

class SelectFileCategoryVM(
    val bean: SelectFileCategoryBean,
    private var listener: SelectCategoryListener?
) : ViewModel() {

    var label = ""

    var clickCommand = ClickCommand<View>(ClickHandler {
        listener?.onCategorySelected(bean)
    })

}
