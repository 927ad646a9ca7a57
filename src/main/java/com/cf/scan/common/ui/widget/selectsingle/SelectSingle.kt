/*
 * Single-choice list shown as a RecyclerView inside a binding that the caller places in container.
 * The caller sets items, rootBinding and container, then calls setupRecycler. Tapping a row can do
 * three things in this order: mark that row as the only visible one, detach the list from
 * container, and report the position and item to listener. The flags selectOnClick and
 * dismissOnSelect decide whether the first two steps run.
 */
package com.cf.scan.common.ui.widget.selectsingle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.ui.recyclerdecoration.SpaceItemDecoration
import app.ui.select.ColorStyleState
import app.ui.select.SelectCallback
import app.ui.select.TextItemState
import com.cf.scan.databinding.SelectSingleViewBinding
import com.cf.scan.databinding.SelectSingleViewItemBinding

class SelectSingle {
    @JvmField
    var itemStyle: ColorStyleState = ColorStyleState()
    var dismissOnSelect = true
    var listener: SelectCallback? = null
        var selectOnClick = true
        var items: List<TextItemState>? = null
        var rootBinding: SelectSingleViewBinding? = null
    var container: LinearLayout? = null

    fun setupRecycler(context: Context) {
        // rootBinding must be set or the `!!` throws. If items is null the adapter is null and the
        // list stays empty, so set items first.
        rootBinding!!.picQualityRecycler.adapter = items?.let { DataAdapter(it) }
        val space = DensityUtil.dpToPx(8f)
        rootBinding!!.picQualityRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, space))
        rootBinding!!.picQualityRecycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Every flag is cleared before the chosen one is set. An out-of-range position therefore
     * throws only after all items have been cleared.
     */
    fun selectItem(position: Int) {
        items?.forEach {
            it.visible.set(false)
        }
        items?.get(position)?.visible?.set(true)
    }

    /**
     * Removes the root only when both container and binding exist. Afterwards setupRecycler needs
     * a new rootBinding.
     */
    fun dismiss() {
        container?.apply { rootBinding?.let { removeView(it.root) } }
        container = null
        rootBinding = null
    }
    private inner class DataAdapter (
        var itemList: List<TextItemState>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val clickListener = View.OnClickListener { view ->
            val position = view.getTag() as Int
            if (selectOnClick) selectItem(position)
            if (dismissOnSelect) dismiss()
            // Looks up items rather than itemList. Since dismiss leaves items intact, the callback
            // still fires after dismissal.
            items?.get(position)?.let { item ->
                listener?.onSelect(position, item)
            }
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder as ItemViewHolder
            val record = itemList[position]

            item.itemViewBinding?.item = record
            item.itemViewBinding?.root?.setOnClickListener(clickListener)
            item.itemViewBinding?.root?.tag = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without a parent, so the row's root layout params from XML are not applied.
            val viewItemBinding = SelectSingleViewItemBinding.inflate(LayoutInflater.from(parent.context));
            return ItemViewHolder(viewItemBinding)
        }
    }

    private inner class ItemViewHolder(
        itemBinding: SelectSingleViewItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        var itemViewBinding: SelectSingleViewItemBinding = itemBinding
    }
}
