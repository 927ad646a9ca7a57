/*
 * Shows document items in a RecyclerView, where each item is a capture entry, a puzzle entry or a
 * document cell, and each kind has its own layout and holder. ListAdapter holds the submitted list
 * and uses DocumentDiffCallback to decide which rows change. getItemViewType maps the item type to
 * an integer, onCreateViewHolder maps that integer to a holder, and onBindViewHolder fills the
 * holder and attaches listeners. editMode is a plain field, so a change to it only shows on cells
 * bound after the change.
 */
package com.cf.scan.modules.docedit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.databinding.DocumentCaptureItemBinding
import com.cf.scan.databinding.DocumentGridItemBinding
import com.cf.scan.databinding.DocumentPuzzleItemBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.docedit.bean.DocumentBeanType
import app.scan.picture.util.ImageLoader
import app.docedit.adapter.CaptureClickListener
import app.docedit.adapter.DocItemClickListener
import app.docedit.adapter.DocItemLongClickListener
import app.docedit.adapter.DocumentActionListener
import app.docedit.adapter.DocumentDiffCallback
import app.docedit.adapter.ExcelFinishClickListener
import app.docedit.adapter.PuzzleClickListener
import java.io.File

/**
 * 拼图组合(列表)Adapter
 */
class DocumentAdapter : ListAdapter<DocumentBean, RecyclerView.ViewHolder>(DocumentDiffCallback()) {
    /** 编辑模式([true]显示文件已选中的效果) */
    var editMode = false

    /** 点击回调 */
    lateinit var onItemClickListener: DocumentActionListener

    /**
     * These numbers must match the cases in onCreateViewHolder: CAPTURE gives 0, PUZZLE gives 1,
     * and NORMAL falls to the else branch and gives 2, which becomes a DocViewHolder there.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item.type){
            DocumentBeanType.CAPTURE -> 0
            DocumentBeanType.PUZZLE -> 1
            else -> 2
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> CaptureViewHolder(DocumentCaptureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            //创建拼图组合View
            1 -> PuzzleViewHolder(DocumentPuzzleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DocViewHolder(DocumentGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch, and onCreateViewHolder fixed that class from the
        // view type; the position and item read here are passed into the listeners as they are at
        // bind time.
        val item = getItem(position)
        when(holder){
            is CaptureViewHolder -> {
                holder.binding.run {
                    root.setOnClickListener(CaptureClickListener(holder,position,item))
                }
            }
            is PuzzleViewHolder -> {
                holder.binding.run {
                    root.setOnClickListener(PuzzleClickListener(holder,position,item))
                }
            }
            is DocViewHolder -> {
                //缩略图为空或不存在时使用原文件路径
                val path = (item.fileInfo.thumbnailPath ?: "").run { if (this.isBlank() || !File(this).exists()) item.fileInfo.path else this }
                val imageView = holder.binding.documentGridImg
                ImageLoader.loadImage(path, imageView, ScaleType.FIT_CENTER)
                val checkBox = holder.binding.checkBox
                // Holders are recycled, so the check state is set on every bind; otherwise a
                // reused cell could keep the tick of the item it showed before.
                checkBox.isChecked = item.isCheck
                //设置点击回调
                holder.binding.container.setOnClickListener(DocItemClickListener(holder, item, position))
                //长按
                holder.binding.container.setOnLongClickListener(DocItemLongClickListener(holder, item, position))
                //设置模式
                holder.binding.setSelected(editMode)

                //OCR完成标志
                holder.binding.scanCompleteTxt.visibility = if (item.ocrFinish) View.VISIBLE else View.GONE
                holder.binding.excelFinish.visibility = if (item.hasExcel) View.VISIBLE else View.GONE
                holder.binding.excelFinish.setOnClickListener(ExcelFinishClickListener(holder, item))

                // Applies pending data-binding values now, including the selected state from
                // editMode, instead of waiting for the next frame.
                holder.binding.executePendingBindings()
            }
            else -> throw RuntimeException("Invalid Type")
        }
    }

    /**
     * 普通单文件显示的ViewHolder
     */
    inner class DocViewHolder(val binding: DocumentGridItemBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Exposes the owning adapter, so code that holds only this holder, such as a listener
         * built in onBindViewHolder, can reach editMode and onItemClickListener.
         */
        val adapter: DocumentAdapter get() = this@DocumentAdapter
    }

    /**
     * 普通拍照按钮
     */
    inner class CaptureViewHolder(val binding: DocumentCaptureItemBinding):RecyclerView.ViewHolder(binding.root) {
        val adapter: DocumentAdapter get() = this@DocumentAdapter
    }

    /**
     * 开启拼图组合按钮
     */
    inner class PuzzleViewHolder(val binding: DocumentPuzzleItemBinding):RecyclerView.ViewHolder(binding.root) {
        val adapter: DocumentAdapter get() = this@DocumentAdapter
    }
}
