/*
 * Binds a RecyclerView to a BindingRecyclerViewAdapter from data-binding attributes, reusing the
 * adapter already set when it can. setAdapter is a second entry point with the same parameters.
 */
package app.login.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter

object RecyclerBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["itemBinding", "items", "adapter", "itemIds", "viewHolder"], requireAll = false)
    fun <T> bindRecyclerView(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?,
        items: List<T>?,
        adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIdProvider<in T>?,
        viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) {
        requireNotNull(itemBinding) { "itemBinding must not be null" }
        @Suppress("UNCHECKED_CAST")
        var bindingAdapter = recyclerView.adapter as BindingRecyclerViewAdapter<T>?
        if (adapter != null) {
            bindingAdapter = adapter
        } else if (bindingAdapter == null) {
            bindingAdapter = BindingRecyclerViewAdapter()
        }
        bindingAdapter.itemBinding = itemBinding
        // Items must be non-null here even though the attribute is optional.
        bindingAdapter.setItems(items!!)
        // The id provider and stable-id flag change only when a different provider arrives, so
        // rebinding with the same provider leaves stable ids as they are.
        if (bindingAdapter.itemIds != itemIds) {
            bindingAdapter.itemIds = itemIds
            // stable ids only when an id provider is given
            bindingAdapter.setHasStableIds(itemIds != null)
        }
        bindingAdapter.viewHolderFactory = viewHolderFactory
        // The adapter is assigned only when it differs, so the RecyclerView keeps the adapter it
        // already holds across rebinds.
        if (recyclerView.adapter !== bindingAdapter) {
            recyclerView.adapter = bindingAdapter
        }
    }

    /** The name the talrotor screens' bindings call [bindRecyclerView] by. */
    @JvmStatic
    fun <T> setAdapter(
        recyclerView: RecyclerView, itemBinding: ItemBinding<T>?,
        items: List<T>?,
        adapter: BindingRecyclerViewAdapter<T>?,
        itemIds: BindingRecyclerViewAdapter.ItemIdProvider<in T>?,
        viewHolderFactory: BindingRecyclerViewAdapter.ViewHolderFactory?
    ) = bindRecyclerView(recyclerView, itemBinding, items, adapter, itemIds, viewHolderFactory)
}
