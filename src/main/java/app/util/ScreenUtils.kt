/*
 * Reports the full physical display size in pixels and whether the screen is unusually tall. The
 * size is read once through the window manager and cached for the life of the process, so later
 * rotations or display changes are not reflected.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object ScreenUtils {
    private var cachedSize: ScreenSize? = null;

    /** Same as getScreenSize(). */
    val screenSize: ScreenSize
        @JvmName("screenSize") get() = getScreenSize()


    	@SuppressLint("ObsoleteSdkInt")
    fun getScreenSize(): ScreenSize {
        if (this.cachedSize != null) {
            return this.cachedSize!!;
        }
        val windowManager = AppContext.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        // getRealSize includes system bars, so the values can be larger than the app's usable
        // area.
        windowManager.defaultDisplay.getRealSize(point)
        this.cachedSize = ScreenSize(point.x, point.y);
        return this.cachedSize!!;
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isTallScreen(): Boolean {
        val screenSize = this.getScreenSize();
        // The ratio is height over width. For example, 1080x2340 gives 2.17 and counts as tall,
        // while 1080x1920 gives 1.78 and does not.
        val widthHeightRatio = screenSize.screenHeight.toFloat() / screenSize.screenWidth.toFloat();
        return widthHeightRatio > 1.86f;
    }

    data class ScreenSize(var screenWidth: Int, var screenHeight: Int) {
        val width: Int get() = screenWidth
        val height: Int get() = screenHeight
    }
}
