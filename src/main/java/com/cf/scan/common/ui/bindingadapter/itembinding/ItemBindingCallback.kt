/*
 * Called for every row by ItemBinding.onItemBind; a field it leaves unset keeps the value from the
 * previous row.
 */
package com.cf.scan.common.ui.bindingadapter.itembinding

/**
 * Chooses, per item, the binding variable id and the layout of a list row by setting
 * itemBinding.variableId / itemBinding.layoutRes.
 */
fun interface ItemBindingCallback<T> {
    fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: T)
}
