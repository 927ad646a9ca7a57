/*
 * Holds one focus frame's position, size, colours, path and focused flag; getBottom is y plus
 * height.
 */
package camera.focus

import android.graphics.Path

class FocusFrame {
    var path: Path? = null
    var x: Float = 0f
    var y: Float = 0f
    var height: Float = 0f
    var width: Float = 0f
    var strokeColor: Int = 0
    var fillColor: Int = 0
    var focused: Boolean = false

    fun getBottom(): Float = y + height
}
