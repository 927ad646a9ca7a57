/*
 * Holds one record row's display values; the row's click forwards the current itemId and itemTitle
 * to the shared ItemCallback.
 */
package com.cf.scan.modules.excelocr.excelocrrecord

import android.view.View
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.main.scanner.feature.excelocr.record.ItemCallback

class ExcelOcrRecordItemVM(
    var itemId: String,
    var iconRes: Int,
    var itemTitle: String,
    var itemSubTitle: String,
    val itemClickCb: ItemCallback
) : ViewModel() {
    var clickCommand = ClickCommand<View>(ClickHandler<View> {
        itemClickCb.onItemClick(itemId, itemTitle)
    })
}
