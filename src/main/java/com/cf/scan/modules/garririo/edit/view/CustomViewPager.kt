/*
 * A ViewPager whose touch paging can be switched off: while userInputEnabled is false, both touch
 * hooks return false without calling super, so the pager neither intercepts nor consumes touches.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attributeSet: AttributeSet) :
    ViewPager(context, attributeSet) {
    var userInputEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return userInputEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return userInputEnabled && super.onTouchEvent(ev)
    }
}
