/*
 * Static wrappers, callable from Java through JvmStatic, for string building, resource strings,
 * file checks and centering offsets. Several functions only forward to one implementation, so a
 * change to start, getString or fileExists also changes their aliases. In the offset helpers,
 * integer division drops any remainder: a 60-pixel-wide bitmap in a box 100 wide with parts 2 gets
 * offset 20.
 */
package app.common.tools.text

import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.util.AppContext
import java.io.File

/**
 * Small text, path and layout helpers shared by many screens.
 */
object TextBuilder {

    /** A StringBuilder starting with [text]. */
    @JvmStatic
    fun start(text: String?): StringBuilder = StringBuilder().append(text)

    /** Same as start. */
    @JvmStatic
    fun newBuilder(text: String?): StringBuilder = start(text)

    /** [first] followed by [second], as a builder to append more to. */
    @JvmStatic
    fun joinToBuilder(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    /** Appends every part to [builder] and returns the text. */
    @JvmStatic
    fun appendToString(builder: StringBuilder, vararg parts: Any?): String {
        // Parts are appended in order with no separator, and a null part becomes the text "null",
        // as StringBuilder.append writes it.
        parts.forEach { builder.append(it) }
        return builder.toString()
    }

    /**
     * Kotlin's nullable string plus turns a null operand into "null", so concat(null, 3) gives
     * "null3".
     */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second

    /** "index/count" text, e.g. the page indicator "1/3". */
    @JvmStatic
    fun join(first: String?, second: String?): String = "$first/$second"

    /**
     * Only the action is set; the intent has no component, data or extras.
     */
    @JvmStatic
    fun createIntent(action: String): Intent = Intent(action)

    /** App string by resource id; [expression] only describes the call in messages. */
    @JvmStatic
    fun getString(@StringRes resId: Int, expression: String? = null): String =
        AppContext.getContext().getString(resId)

    /**
     * Forwards to getString, which resolves the id through the AppContext context.
     */
    @JvmStatic
    fun getStringRes(@StringRes resId: Int, expression: String? = null): String = getString(resId, expression)

    /** True when [path] names an existing file. */
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /**
     * This and the three aliases below forward to fileExists, so a null or empty path gives false
     * before any File is made.
     */
    @JvmStatic
    fun isFileExists(path: String?): Boolean = fileExists(path)

    @JvmStatic
    fun isValid(path: String?): Boolean = fileExists(path)

    @JvmStatic
    fun isValidFile(path: String?): Boolean = fileExists(path)

    @JvmStatic
    fun isPathValid(path: String?): Boolean = fileExists(path)

    /** Left offset that places [bitmap] in a box [width] wide: the free space divided by [parts]. */
    @JvmStatic
    fun horizontalOffset(bitmap: Bitmap, width: Int, parts: Int): Int = (width - bitmap.width) / parts

    /** Top offset that places [bitmap] in a box [height] high: the free space divided by [parts]. */
    @JvmStatic
    fun verticalOffset(bitmap: Bitmap, height: Int, parts: Int): Int = (height - bitmap.height) / parts
}
