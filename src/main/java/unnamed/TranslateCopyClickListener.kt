/*
 * A click listener whose integer type chooses the action on its TranslateFragment target: type 0
 * copies the translated text to the clipboard, type 1 calls animateOptions.
 */
package unnamed

import android.view.View
import com.cf.scan.modules.translate.ui.TranslateFragment
import com.cmcm.notemaster.R
import app.stats.ScanDocumentEvent
import app.util2.ToastUtils
import app.util.ClipboardUtils

/**
 * 翻译拷贝点击监听器
 */
class TranslateCopyClickListener(
        @JvmField val type: Int,
        @JvmField val target: Any
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val text = (target as TranslateFragment).binding.translateDestContent.text?.toString()
                // Null or blank text skips the copy and the toast, and the text is trimmed before
                // copying.
                if (!text.isNullOrBlank()) {
                    ClipboardUtils.copy(text.trim())
                    ToastUtils.showToast(R.string.copy_to_clipboard_tip)
                }

                // Reported on every type 0 click, even when nothing was copied.
                ScanDocumentEvent.reportDocument(5, 2)
            }
            1 -> {
                (target as TranslateFragment).animateOptions(false, 3)
            }
            else -> throw NullPointerException()
        }
    }
}
