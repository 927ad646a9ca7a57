/*
 * Binds a List to RecyclerView rows through data binding. For each position, the shared
 * itemBinding chooses the layout and variable. The layout id serves as the view type,
 * onCreateViewHolder inflates it, and onBindViewHolder sets the item. An ObservableList is
 * followed through a weakly held listener that is registered only while the adapter is attached.
 * Subclasses can replace inflation, binding or the holder.
 */
package com.cf.scan.common.ui.bindingadapter.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding

/**
 * RecyclerView adapter over data-binding rows: each item is bound to the variable and layout its
 * ItemBinding chooses. An ObservableList given to setItems keeps the list up to date.
 * Subclasses hook in through onCreateBinding and bindBinding / bindItem / onBindItem.
 */
open class BindingRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the first layout, because getItemViewType and onBindViewHolder throw
     * while it is null.
     */
    var itemBinding: ItemBinding<T>? = null

    var itemIds: ItemIdProvider<in T>? = null

    var viewHolderFactory: ViewHolderFactory? = null

    private var items: List<T> = emptyList()

    /**
     * The ObservableList listener; it is non-null only while items is observable and the adapter
     * is attached.
     */
    private var callback: WeakReferenceOnListChangedCallback<T>? = null

    private var recyclerView: RecyclerView? = null

    private var inflater: LayoutInflater? = null

    fun getItems(): List<T> = items

    fun setItems(items: List<T>) {
        // Passing the same list object again returns at once, without a refresh.
        if (this.items === items) return
        val old = this.items
        if (recyclerView != null) {
            if (old is ObservableList<T>) {
                callback?.let { old.removeOnListChangedCallback(it) }
                callback = null
            }
            if (items is ObservableList<T>) {
                callback = WeakReferenceOnListChangedCallback(this).also { items.addOnListChangedCallback(it) }
            }
        }
        this.items = items
        notifyDataSetChanged()
    }

    fun getAdapterItem(position: Int): T = items[position]

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The list listener is registered only when the adapter is not already attached, so
        // attaching to a second RecyclerView does not add a second listener.
        if (this.recyclerView == null) {
            val list = items
            if (list is ObservableList<T>) {
                callback = WeakReferenceOnListChangedCallback(this).also { list.addOnListChangedCallback(it) }
            }
        }
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        val list = items
        // Unhooks the list so that a list which outlives the RecyclerView stops sending
        // notifications.
        if (this.recyclerView != null && list is ObservableList<T>) {
            callback?.let { list.removeOnListChangedCallback(it) }
            callback = null
        }
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long =
        itemIds?.getItemId(position, items[position]) ?: position.toLong()

    override fun getItemViewType(position: Int): Int {
        val binding = requireNotNull(itemBinding) { "itemBinding must not be null" }
        binding.onItemBind(position, items[position])
        // The layout res id itself is the view type, so rows with the same layout share recycled
        // holders and onCreateViewHolder can inflate that layout directly.
        return binding.layoutRes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Created from the first parent's context and reused for every later row.
        val inflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val binding = onCreateBinding(inflater, viewType, parent)
        return viewHolderFactory?.createViewHolder(binding) ?: BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder whose view has no data binding, such as one from a custom ViewHolderFactory, is
        // left as it is.
        val binding: ViewDataBinding = DataBindingUtil.getBinding(holder.itemView) ?: return
        val item = items[position]
        val itemBinding = requireNotNull(itemBinding) { "itemBinding must not be null" }
        // Asked again because layout and variable may differ per item, and the shared ItemBinding
        // may still hold another row's values.
        itemBinding.onItemBind(position, item)
        bindBinding(binding, itemBinding.variableId, itemBinding.layoutRes, position, item)
    }

    open fun onCreateBinding(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(inflater, viewType, parent, false)

    open fun bindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        bindItem(binding, variableId, layoutRes, position, item)
    }

    /** Sets the item on its variable and runs the bindings now, then calls onBindItem. */
    open fun bindItem(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: T) {
        // bind returns false when no variable id is set, and then nothing is run.
        // executePendingBindings applies the values now instead of on the next frame, so the row
        // is complete when it is measured.
        if (itemBinding?.bind(binding, item) == true) {
            binding.executePendingBindings()
        }
        onBindItem(binding, position, layoutRes, itemCount, item)
    }

    /** Hook after the item was bound. */
    open fun onBindItem(binding: ViewDataBinding, position: Int, viewType: Int, count: Int, item: T) {
    }

    interface ItemIdProvider<T> {
        fun getItemId(position: Int, item: T): Long
    }

    interface ViewHolderFactory {
        fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder
    }

    private class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class WeakReferenceOnListChangedCallback<T>(adapter: BindingRecyclerViewAdapter<T>) :
        ObservableList.OnListChangedCallback<ObservableList<T>>() {
        /**
         * Held weakly so that a list which outlives the adapter does not keep it in memory; once
         * the adapter is collected, events are dropped.
         */
        private val ref = java.lang.ref.WeakReference(adapter)

        override fun onChanged(sender: ObservableList<T>) {
            ref.get()?.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            ref.get()?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            ref.get()?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Moves are reported as a full refresh rather than as per-item moves.
            ref.get()?.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
            ref.get()?.notifyItemRangeRemoved(positionStart, itemCount)
        }
    }
}
