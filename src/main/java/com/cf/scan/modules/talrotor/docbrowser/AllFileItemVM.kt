/*
 * Wraps one FileItemBean as a list row view model. Its click command hands that same bean to the
 * given FileItemCallback, so the row layout can bind clicks without knowing what selection does.
 */
package com.cf.scan.modules.talrotor.docbrowser

import android.view.View
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import app.talrotor.browser.events.FileItemCallback

class AllFileItemVM (
    val bean: FileItemBean,
    val itemClickCb: FileItemCallback
) : ViewModel() {
    var clickCommand =
        ClickCommand(object : ClickHandler<View?> {
            override fun onClick(view: View?) {
                itemClickCb.onFileItemSelected(bean)
            }
        })
}
