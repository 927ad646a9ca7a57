/*
 * Wraps an Android Size with its long and short sides, so 1080x1920 and 1920x1080 both print as
 * SmartSize(1920x1080).
 */
package app.camerascan.ui.size

import android.util.Size
import kotlin.math.max
import kotlin.math.min

class SmartSize(width: Int, height: Int) {
    var size: Size = Size(width, height)
    var longSide: Int = max(size.width, size.height)//长边
    var shortSide: Int = min(size.width, size.height)//短边

    override fun toString() = "SmartSize(${longSide}x${shortSide})"

    companion object {
        val EMPTY: SmartSize? = null

        val FULL_HD: SmartSize = SmartSize(1920, 1080)
    }
}
