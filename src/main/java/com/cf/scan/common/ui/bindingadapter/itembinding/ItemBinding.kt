/*
 * Carries the variable id and layout res that one list row is bound with, and
 * BindingRecyclerViewAdapter uses one instance for all rows. Before reading the fields for a row,
 * the adapter calls onItemBind. With a callback, both fields are rewritten per item; of(id,
 * layout) fixes them once. bind then puts the item into the row's binding.
 */
package com.cf.scan.common.ui.bindingadapter.itembinding

import androidx.databinding.ViewDataBinding

/**
 * Which data-binding variable and which layout a list item is bound with: fixed (of(id, layout))
 * or chosen per item by a callback (of(callback)).
 */
class ItemBinding<T> private constructor(private val callback: ItemBindingCallback<T>?) {

    var variableId: Int = 0

    /** Same as variableId. */
    var bindingVariable: Int
        get() = variableId
        set(value) {
            variableId = value
        }

    var layoutRes: Int = 0

    fun set(variableId: Int, layoutRes: Int): ItemBinding<T> {
        this.variableId = variableId
        this.layoutRes = layoutRes
        return this
    }

    /** Lets the callback (if any) choose variable and layout for this item. */
    fun onItemBind(position: Int, item: T) {
        callback?.onItemBind(this, position, item)
    }

    /** Sets the item on the binding; false when no variable is set (variable id 0). */
    fun bind(binding: ViewDataBinding, item: T): Boolean {
        if (variableId == 0) return false
        // setVariable returns false when the layout declares no such variable. A layout and
        // variable id that do not match therefore fail here, and the message names the layout.
        if (!binding.setVariable(variableId, item)) {
            throw IllegalStateException(
                "Could not bind variable $variableId in layout ${binding.root.resources.getResourceName(layoutRes)}"
            )
        }
        return true
    }

    companion object {
        @JvmStatic
        fun <T> of(variableId: Int, layoutRes: Int): ItemBinding<T> =
            ItemBinding<T>(null).set(variableId, layoutRes)

        @JvmStatic
        fun <T> of(callback: ItemBindingCallback<T>): ItemBinding<T> = ItemBinding(callback)
    }
}
