/*
 * Tells DiffUtil when two document beans are the same row and when a row's shown content changed,
 * comparing the check and OCR-finished flags in both tests.
 */
package app.docedit.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cf.scan.modules.docedit.bean.DocumentBean

class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentBean>() {
    /**
     * Because the flags take part in identity, a bean whose flags differ counts as a different
     * item rather than a changed one.
     */
    override fun areItemsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem == newItem && oldItem.isCheck == newItem.isCheck &&
                oldItem.ocrFinish == newItem.ocrFinish
    }

    override fun areContentsTheSame(oldItem: DocumentBean, newItem: DocumentBean): Boolean {
        return oldItem.fileInfo == newItem.fileInfo && oldItem.isCheck == newItem.isCheck &&
                oldItem.ocrFinish == newItem.ocrFinish
    }
}
