/*
 * A configurable title bar in which every part starts hidden and each setter shows one part. The
 * setters return this, so calls can be chained. setMoreListener makes a click on the more button
 * build a fresh popup list of icon-and-text items. Item clicks and the popup's dismissal are
 * reported through OnItemClickListener. The popup in use is kept in popupWindow.
 */
package com.cf.scan.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.CommonTitleBarBinding
import com.cf.scan.modules.imagepicker.ui.adapter.BaseRecyclerViewAdapter
import com.cmcm.notemaster.R

class TitleBar : ConstraintLayout {
    lateinit var viewBinding: CommonTitleBarBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, false).let {
            addView(it)
            viewBinding = CommonTitleBarBinding.bind(it)
        }

        // Hiding everything here means the bar shows only the parts a caller configured.
        viewBinding.apply {
            commonTitleBarImgBack.isVisible = false
            commonTitleBarTxtTitle.isVisible = false
            commonTitleBarImgMore.isVisible = false
            commonTitleBarImgMore2.isVisible = false
            commonTitleBarTextMore.isVisible = false
        }
    }

    /**
     * When no icon is given, the back icon resource is used.
     */
    fun setBackButton(onClickListener: OnClickListener, resId: Int = R.drawable.common_icon_back): TitleBar {
        // 返回按钮
        viewBinding.commonTitleBarImgBack.apply {
            isVisible = true
            setImageResource(resId)
            setOnClickListener(onClickListener)
        }
        return this
    }

    /**
     * This sets the click listener on the same view that setMoreListener uses, so the later of the
     * two calls decides what a click does. It is the only setter that makes that button visible.
     */
    fun setMoreButton(onClickListener: OnClickListener, resId: Int): TitleBar {
        // 更多按钮
        viewBinding.commonTitleBarImgMore.apply {
            isVisible = true
            setImageResource(resId)
            // 设置更多按钮点击监听
            setOnClickListener(onClickListener)
        }
        return this
    }

    fun setTitle(title: String): TitleBar {
        // 标题文本
        viewBinding.commonTitleBarTxtTitle.apply {
            isVisible = true
            text = title
        }
        return this
    }

    fun setTitle(titleRes: Int): TitleBar {
        // 标题文本
        viewBinding.commonTitleBarTxtTitle.apply {
            isVisible = true
            setText(titleRes)
        }
        return this
    }

    /**
     * This holds the most recent popup and is replaced on each click of the more button.
     */
    var popupWindow: PopupWindow? = null
    data class MoreItem(val resIcon: Int, val text: String)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        /** The popup of [setMoreListener] closed; [position] is the item clicked, or -1. */
        fun onDissmiss(position: Int) {}
    }

    /**
     * A click on the more button shows [items] in a popup under it; a click on an item closes the
     * popup and goes to [listener] with the item's index.
     */
    fun setMoreListener(items: ArrayList<MoreItem>, listener: OnItemClickListener): TitleBar {
        // Each click creates a new RecyclerView and a new PopupWindow. No view is reused between
        // clicks.
        viewBinding.commonTitleBarImgMore.setOnClickListener { anchor ->
            var clicked = -1
            val list = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = MoreItemAdapter(context, items, object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The index is recorded before dismiss, so the dismiss listener reports
                        // it. For example, clicking the third item gives onDissmiss(2) and then
                        // onItemClick(2), in that order.
                        clicked = position
                        popupWindow?.dismiss()
                        listener.onItemClick(position)
                    }
                })
            }
            // The popup is created focusable, so a touch outside it or the back key closes it.
            // With no item clicked, clicked is still -1 and onDissmiss(-1) is called.
            popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                setOnDismissListener { listener.onDissmiss(clicked) }
                showAsDropDown(anchor)
            }
        }
        return this
    }

    inner class MoreItemAdapter(
        context: Context,
        private val dataList: ArrayList<MoreItem>,
        private val onClickListener: OnItemClickListener
    ) : BaseRecyclerViewAdapter(context) {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(
                R.layout.title_bar_more_item, parent, false
            )
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ItemViewHolder
            val item = dataList[position]
            viewHolder.titleView.text = item.text

            // setCompoundDrawables draws with the bounds already set on the drawable. Without
            // setBounds the icon would have zero size. Here it is sized to its minimum width and
            // height.
            val drawable = context.resources.getDrawable(item.resIcon)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            viewHolder.titleView.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )

            // 设置项目点击监听器
            viewHolder.itemView.setOnClickListener {
                // The position is captured when the item is bound and passed straight to the
                // popup's listener.
                onClickListener.onItemClick(position)
            }
        }

    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        init {
            // The !! throws if title_bar_more_item has no view with id more_item.
            titleView = itemView.findViewById<TextView>(R.id.more_item)!!
        }
    }

}
