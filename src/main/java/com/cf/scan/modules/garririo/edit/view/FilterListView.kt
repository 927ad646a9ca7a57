/*
 * Shows FilterListAdapter items in a horizontal RecyclerView with a drawable divider, wrapped in a
 * FrameLayout. Item selection is forwarded to the adapter's listener, and touches inside the list
 * are kept from ancestor views.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.cf.scan.databinding.ImgEditFilterListViewBinding
import com.cf.scan.modules.garririo.edit.adapter.FilterListAdapter
import com.cmcm.notemaster.R

class FilterListView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet, 0) {
    lateinit var binding: ImgEditFilterListViewBinding
    lateinit var adapter: FilterListAdapter
    init {
        // Inflated with no parent and added at the end of init, so the binding root becomes this
        // frame's only child.
        binding = ImgEditFilterListViewBinding.inflate(LayoutInflater.from(context), null, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(context, R.drawable.img_edit_filter_list_divider)?.let {
            itemDecoration.setDrawable(it)
        }
        binding.imgRecyclerview.addItemDecoration(itemDecoration)
        binding.imgRecyclerview.setLayoutManager(layoutManager)
        adapter = FilterListAdapter()
        binding.imgRecyclerview.setAdapter(adapter)
        addView(binding.getRoot())
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Requested on every event so that a scrolling ancestor, such as a pager, does not take
        // over horizontal drags on the list.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun setOnItemClickListener(listener: FilterListAdapter.FilterSelectCallback?) {
        // Passing null clears the listener.
        adapter.listener = listener
    }
}
