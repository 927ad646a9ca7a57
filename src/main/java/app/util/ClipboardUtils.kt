package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
object ClipboardUtils {
    /**
     * A null text is copied as "", with a null label. The call replaces the current clip.
     */
    @JvmStatic
    fun copy(text: String?) {
        val manager = AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
