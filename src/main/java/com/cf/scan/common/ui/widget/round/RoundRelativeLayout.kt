/*
 * RelativeLayout that clips its children to a rounded shape through a ClipHolder built from the
 * GeneralRoundLayout styleable attributes. Each constructor creates the holder. Layout passes the
 * new bounds to the holder's effect. Each draw pass enables the clip, draws the children, then
 * draws the outline.
 */
package com.cf.scan.common.ui.widget.round

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.cmcm.notemaster.R
import app.ui.clip.holder.ClipHolder

class RoundRelativeLayout : RelativeLayout {
    /**
     * Each of the four constructors assigns this, directly or by delegation, so later access does
     * not hit an uninitialized lateinit.
     */
    lateinit var roundViewImpl: ClipHolder

    /**
     * Delegates to the two-argument constructor, which builds the holder.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initRoundView(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initRoundView(this, context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initRoundView(this, context, attrs)
    }

    fun initRoundView(view: View, context: Context, attrs: AttributeSet?) {
        roundViewImpl = ClipHolder(
            view, context, attrs,
            R.styleable.GeneralRoundLayout, 0
        )
    }

    /**
     * Clip is enabled before the children draw so they are cut to shape. The outline is drawn
     * after them so it sits on top.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundViewImpl.effect.enableClip(canvas)
        super.dispatchDraw(canvas)
        roundViewImpl.effect.setOutline(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bounds are the ones onLayout receives, which are relative to the parent.
        roundViewImpl.effect.setBounds(left, top, right, bottom)
    }

    fun setCornerRadius(radius: Float) {
        roundViewImpl.effect.setRadius(radius)
    }
}
