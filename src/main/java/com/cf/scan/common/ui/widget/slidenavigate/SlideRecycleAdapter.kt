/*
 * Adapter that shows each string in mData as a row of text and an arrow, inflated from
 * slide_navigate_item. A row gets its click handler at most once, on the first bind after
 * onItemClickListener is set. The handler reports the string and position read from mData at click
 * time.
 */
package com.cf.scan.common.ui.widget.slidenavigate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cmcm.notemaster.R

class SlideRecycleAdapter(context: Context, var mData: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = viewHolder as ItemViewHolder
        item.textView.text = mData[position]
        // Rows bound while onItemClickListener is still null get no handler until they are bound
        // again.
        if (onItemClickListener != null && !item.itemView.hasOnClickListeners()) {
            item.itemView.setOnClickListener {
                // 监听只设置一次，因此从holder取当前位置
                val clickedPosition = item.adapterPosition
                // Clicks on a row that is being removed, or that comes before layout runs after a
                // data change, are ignored.
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Reads mData at click time, so the handler sees a list replaced after binding.
                onItemClickListener?.onItemClick(
                    mData[clickedPosition],
                    clickedPosition
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(
            R.layout.slide_navigate_item, parent, false
        )
        return ItemViewHolder(itemView)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The `!!` makes a layout without these ids fail at holder creation.
         */
        val textView = itemView.findViewById<TextView>(R.id.txt_dir_name)!!
        val imageView = itemView.findViewById<ImageView>(R.id.img_arrow)!!
    }

    interface OnItemClickListener {
        fun onItemClick(item: String, position: Int)
    }

}
