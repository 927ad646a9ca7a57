/*
 * Holds the clip effect for a view, created as a RoundClipEffect from the view's attributes;
 * effect is a var, so callers can swap in another strategy.
 */
package app.ui.clip.holder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.clip.effect.ClipStrategy
import app.ui.clip.effect.RoundClipEffect

class ClipHolder(view: View, context: Context, attrs: AttributeSet?, styleable: IntArray, id: Int) {
    var effect: ClipStrategy = RoundClipEffect(view, context, attrs, styleable, id)
}
