/*
 * Base for clip effects; it holds the target view and a corner radius read from the view's styled
 * attributes at construction.
 */
package app.ui.clip.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class ViewClipEffect(
    protected val view: View,
    context: Context,
    attrs: AttributeSet?,
    styleable: IntArray,
    id: Int
) : ClipStrategy {
    @JvmField
    protected var radius = 4f

    init {
        val a = context.obtainStyledAttributes(attrs, styleable)
        // id is the attribute index within styleable; if the attribute is absent, the default of 4
        // stays.
        radius = a.getDimension(id, radius)
        a.recycle()
    }

    override fun setRadius(radius: Float) {
        this.radius = radius
    }
}
