/*
 * Binds each tool group row through the shared binding adapter, then disables nested scrolling on
 * that row's inner list so the outer list handles scrolling.
 */
package com.cf.scan.modules.tabtool.adapter

import androidx.databinding.ViewDataBinding

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.databinding.TabToolItemBinding
import com.cf.scan.modules.tabtool.vm.ToolItemVM

class ToolItemAdapter :
    BindingRecyclerViewAdapter<ToolItemVM>() {

    override fun bindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: ToolItemVM) {
        super.bindBinding(binding, variableId, layoutRes, position, item)
        (binding as TabToolItemBinding).recyclerView.isNestedScrollingEnabled = false
    }
}
