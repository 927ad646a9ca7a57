/*
 * Horizontal breadcrumb bar: a RecyclerView of path names whose list is shared with
 * SlideRecycleAdapter. setData replaces the list. When allowItemClick is true, tapping an entry
 * first reports it to onItemClickListener, then removes every entry after it, so the tapped one
 * becomes the last. After either change the bar scrolls to the end.
 */
package com.cf.scan.common.ui.widget.slidenavigate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.SlideNavigationBarBinding

/**
 * 可横向滑动的路径导航栏
 */
class SlideNavigationBar : FrameLayout {
    lateinit var binding: SlideNavigationBarBinding
    private lateinit var data: ArrayList<String>
    private lateinit var adapter: SlideRecycleAdapter

    constructor(context: Context, attributeSet: AttributeSet? = null) :
            super(context, attributeSet) {
        // Inflated without a parent and attached below with addView.
        binding = SlideNavigationBarBinding.inflate(LayoutInflater.from(context), null, false)
        data = ArrayList()
        adapter = SlideRecycleAdapter(context, data)
        adapter.onItemClickListener = object : SlideRecycleAdapter.OnItemClickListener {
            override fun onItemClick(item: String, position: Int) {
                if (!allowItemClick) {
                    return
                }
                // Called before trimming, so the listener still sees the full list.
                onItemClickListener?.onItemClick(item, position)
                // 删除所有在position后面的记录
                for (i in data.size - 1 downTo position + 1) {
                    data.removeAt(i)
                }
                adapter.notifyDataSetChanged()
                //滚动到尽头
                binding.slideRecycleView.smoothScrollToPosition(data.size - 1)
            }
        }
        // Property initializers run before this body, so this replaces the false default. Clicks
        // stay enabled unless a caller turns them off.
        allowItemClick = true
        binding.slideRecycleView.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        addView(binding.root)
    }

    var onItemClickListener: SlideRecycleAdapter.OnItemClickListener? = null
    var allowItemClick = false

    fun setData(newData: ArrayList<String>) {
        // Bar and adapter both hold newData itself, so later click trims change the caller's list.
        this.data = newData
        adapter.mData = newData
        adapter.notifyDataSetChanged()

        //滚动到尽头
        if (data.size > 1) {
            binding.slideRecycleView.smoothScrollToPosition(data.size - 1)
        }
    }

}
