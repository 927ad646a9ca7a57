/*
 * Wraps one ToolItem group for display. It builds a child view model for each entry in its
 * toolLists, and holds the binding and adapter used by the group's inner list.
 */
package com.cf.scan.modules.tabtool.vm

import app.login.observer.BaseViewModelHolder
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import app.tool.item.ToolItemViewModel
import app.tool.model.ToolItem
import com.cmcm.notemaster.R

class ToolItemVM(
    val data: ToolItem,
    val parentVM: ToolVM
) : BaseViewModelHolder<ToolVM>(parentVM) {

    /**
     * Built once on first access, so later changes to data.toolLists do not appear here.
     */
    val dataList by lazy {
        arrayListOf<ToolItemViewModel>().apply {
            data.toolLists.forEach {
                add(ToolItemViewModel(it, parentVM))
            }
        }
    }

    // 14 is the data-binding variable id used by the item layout
    val itemBinding: ItemBinding<ToolItemViewModel> = ItemBinding.of(14, R.layout.tab_tool_item_child)
    var adapter = BindingRecyclerViewAdapter<ToolItemViewModel>()
}
