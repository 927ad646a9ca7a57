/*
 * Rounded-corner clip that works through the view's outline rather than a canvas. setOutline
 * installs a provider that sizes a rounded rect to the view, and enableClip turns outline clipping
 * on; the canvas arguments and setBounds have no effect.
 */
package app.ui.clip.effect

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

class RoundClipEffect(
    view: View,
    context: Context,
    attrs: AttributeSet?,
    styleable: IntArray,
    id: Int
) :
    ViewClipEffect(view, context, attrs, styleable, id) {
    override fun setBounds(top: Int, left: Int, right: Int, bottom: Int) {}

    /**
     * Outline clipping on View exists only from API 21.
     */
    @TargetApi(21)
    override fun enableClip(canvas: Canvas?) {
        view.setClipToOutline(true)
    }

    @TargetApi(21)
    override fun setOutline(canvas: Canvas?) {
        view.outlineProvider = object : ViewOutlineProvider() {
            // Reads width, height and radius each time the outline is computed, so a later
            // setRadius or resize applies on the next outline pass.
            override fun getOutline(v: View, outline: Outline) {
                // 按本效果所属视图的尺寸设置圆角轮廓
                outline.setRoundRect(
                        0, 0, view.width, view.height,
                        radius.toFloat()
                )
            }
        }
    }
}
