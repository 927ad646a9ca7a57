/*
 * Contract for effects that clip a view to a shape with a corner radius.
 */
package app.ui.clip.effect

import android.graphics.Canvas

interface ClipStrategy {
    fun setBounds(top: Int, left: Int, right: Int, bottom: Int)
    fun setRadius(radius: Float)
    fun enableClip(canvas: Canvas?)
    fun setOutline(canvas: Canvas?)
}
