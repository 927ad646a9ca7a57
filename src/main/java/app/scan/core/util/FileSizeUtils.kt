/*
 * Picks the largest binary unit that keeps the value below 1024. For example, 5242880 becomes
 * "5.00MB", and a negative size falls into the byte branch, such as "-5B".
 */
package app.scan.core.util

import java.util.Locale

/**
 * Human-readable file sizes: bytes below 1 KB, otherwise KB / MB / GB with two decimals
 * (e.g. 1536 -> "1.50KB").
 */
object FileSizeUtils {
    @JvmStatic
    fun format(size: Long): String {
        val kb = 1024.0
        val mb = kb * 1024
        val gb = mb * 1024
        return when {
            size < kb -> "${size}B"
            // Locale.US keeps a dot as the decimal separator whatever the device language is.
            size < mb -> String.format(Locale.US, "%.2fKB", size / kb)
            size < gb -> String.format(Locale.US, "%.2fMB", size / mb)
            else -> String.format(Locale.US, "%.2fGB", size / gb)
        }
    }
}
