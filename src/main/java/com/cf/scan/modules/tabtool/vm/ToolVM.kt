/*
 * Holds the tool tab's screen state. This is an observable list of group view models, the item
 * binding and adapter for the outer list, and an event channel carrying a ToolType. Each group
 * view model is given this instance as its parent.
 */
package com.cf.scan.modules.tabtool.vm

import androidx.databinding.ObservableArrayList

import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.basebinding.SingleLiveEvent
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import app.tool.model.ToolType
import com.cmcm.notemaster.R

class ToolVM : BaseViewModel() {
    val items: ObservableArrayList<ToolItemVM> = ObservableArrayList()

    // 14 is the data-binding variable id used by the item layout
    val itemBinding: ItemBinding<ToolItemVM> = ItemBinding.of(14, R.layout.tab_tool_item)
    var adapter = BindingRecyclerViewAdapter<ToolItemVM>()
    var event = SingleLiveEvent<ToolType>()
}
