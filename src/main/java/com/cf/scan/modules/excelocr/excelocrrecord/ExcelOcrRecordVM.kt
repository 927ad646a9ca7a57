/*
 * Loads every saved result through ExcelOcrUtil.queryAll and rebuilds items as one
 * ExcelOcrRecordItemVM per result. Each row's title and subtitle come from that result's
 * createTime. The layout binds isEmpty, items and adapter, and FileItemBinder gives each row the
 * same layout.
 */
package com.cf.scan.modules.excelocr.excelocrrecord

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.modules.excelocr.ExcelOcrUtil
import com.cmcm.notemaster.R
import app.util.ThreadUtils
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBindingCallback as ItemBinder
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.main.scanner.feature.excelocr.record.ItemCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExcelOcrRecordVM : ViewModel() {
    var isEmpty = ObservableBoolean(false)
    var items = ObservableArrayList<ViewModel>()
    var itemBinding: ItemBinding<ViewModel> = ItemBinding.of(FileItemBinder())
    var adapter: BindingRecyclerViewAdapter<ViewModel> = object : BindingRecyclerViewAdapter<ViewModel>() {}

    fun initData(itemClick: ItemCallback) {
        ExcelOcrUtil.queryAll { list ->
            ThreadUtils.runOnMainThread {
                items.clear()
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        // New formatters are made for each row. The title pattern puts dots in the
                        // time part, so a row reads like Excel_yyyyMMdd_HH.mm.ss, while the
                        // subtitle uses slashes and colons.
                        val date = SimpleDateFormat(
                            "yyyyMMdd_HH.mm.ss", Locale.SIMPLIFIED_CHINESE
                        ).format(Date(it.createTime))
                        val subTitle = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE
                            ).format(Date(it.createTime))
                        // fileId becomes itemId, so a click passes the stored file id plus the
                        // generated Excel_ title to itemClick.
                        val childVM = ExcelOcrRecordItemVM(
                            it.fileId,
                            R.drawable.common_doc_type_excel, "Excel_$date",
                            subTitle, itemClick
                        )
                        // Rows are appended to items, which is cleared before each load.
                        items.add(childVM)
                    }
                }
                // Checks items rather than list, so a null or empty result shows the empty state.
                isEmpty.set(items.isEmpty())
                // The whole list was replaced, so the adapter redraws every row.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every position gets the same variable id and row layout whatever the item is, so items
     * should hold only ExcelOcrRecordItemVM rows.
     */
    class FileItemBinder : ItemBinder<ViewModel> {
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ViewModel) {
            // data binding variable id of the record item view model
            itemBinding.variableId = 14
            itemBinding.layoutRes = R.layout.excel_ocr_record_file_item
        }
    }
}
