/*
 * A horizontal row of tab labels built from a BaseAdapter, with one tab highlighted and scrolled
 * toward the centre. setAdapter registers a data-set observer and builds the row. Any data change
 * rebuilds it, and each rebuild reselects selectedIndex. Taps, layout changes and the public
 * selectTab all go through the companion's selectTab. That method checks the position and posts
 * its work through the TabChangeListener, so nothing updates without a listener. The posted work
 * notifies the listener, restyles each label and starts a 180 ms Scroller animation, which
 * computeScroll applies to the inner container frame by frame.
 */
package com.cf.scan.modules.camerascan.widget

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView
import com.cmcm.notemaster.R
import kotlin.math.abs
import com.cmcm.notemaster.R.styleable as Styleables

class ScrollableTabView : FrameLayout {

    /**
     * postAction decides when the selection work runs; the view never runs that work itself.
     */
    interface TabChangeListener {
        fun postAction(action: () -> Unit)
        fun onTabSelected(newSelectedTab: Int)
    }

    private var adapter: BaseAdapter? = null

    /**
     * Pixel gap before every tab except the first; the centring scroll also adds it once per
     * preceding tab.
     */
    private var tabLeftMargin: Int = 0
    /**
     * Changed only inside the posted selection action, so it can lag behind a selectTab call until
     * the listener runs that action.
     */
    var selectedIndex = 0
        private set

    // view config
    private var selectedColor: Int = 0
    private var normalColor: Int = 0

    // runtime data
    private lateinit var containerView: LinearLayout

    private lateinit var scroller: Scroller
    private var lastDownEvent: MotionEvent? = null
    private var slideGestureDetector: GestureDetector? = null

    private var tabChangeListener: TabChangeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        val res = context.resources
        isHorizontalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = false

        scroller = Scroller(context, DecelerateInterpolator(1.0f))

        // Attributes are read by index: 1 is the tab margin, 3 the selected colour and 2 the
        // normal colour. Each falls back to a resource default.
        val ta = context.obtainStyledAttributes(attr, Styleables.ScrollableTabView)
        tabLeftMargin = ta.getDimensionPixelOffset(1,
                res.getDimensionPixelOffset(R.dimen.camerascan_tab_left_margin))
        selectedColor = ta.getColor(3,
                res.getColor(R.color.camera_scan_tab_select_color))
        normalColor = ta.getColor(2,
                res.getColor(R.color.camera_scan_tab_normal_color))
        ta.getColor(0, res.getColor(R.color.camera_scan_tab_bg_color))
        ta.recycle()

        // With a null root, the inflated root's own layout params are not applied; explicit params
        // are passed to addView below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.camera_scan_tabview, null)
        containerView = rootView.findViewById<View>(R.id.camera_scan_tab_container) as LinearLayout
        rootView.findViewById<View>(R.id.camera_scan_iv_tab_indicator)

        addView(rootView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Requires an adapter, since the !! throws otherwise. Each tab view comes from getView with no
     * convertView or parent, so tab views are built fresh on every rebuild.
     */
    private fun rebuildTabs() {
        containerView.removeAllViews()
        adapter!!.apply {
            // A count of 0 gives an empty range and an empty row. The selectTab below then returns
            // early, because every position is out of range.
            for (i in 0..this.count - 1) {
                val v = this.getView(i, null, null)
                if (i == 0) {
                    containerView.addView(v)
                } else {
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.leftMargin = tabLeftMargin
                    containerView.addView(v, lp)
                }
                v.isFocusable = true
                // TabTouchListener reads this index back with an Int cast.
                v.tag = i

                v.setOnTouchListener(tabTouchListener)
            }

            // Reapplies styling and scroll for the kept selectedIndex; if the new count no longer
            // covers it, nothing changes.
            selectTab(this@ScrollableTabView, selectedIndex)
        }
    }

    fun setAdapter(tabAdapter: BaseAdapter) {
        // Detaching from the previous adapter first stops its later changes from rebuilding this
        // view.
        adapter?.unregisterDataSetObserver(dataSetObserver)
        adapter = tabAdapter
        tabAdapter.registerDataSetObserver(dataSetObserver)
        rebuildTabs()
    }

    fun getAdapter(): BaseAdapter? = adapter

    fun selectTab(position: Int) = selectTab(this, position)

    fun setOnTabChangeListener(listener: TabChangeListener?) {
        tabChangeListener = listener
    }

    fun setSlideGestureDetector(detector: GestureDetector) {
        slideGestureDetector = detector
    }

    /**
     * The framework calls this while drawing. Each call moves the container to the scroller's
     * current position and invalidates again, until the animation finishes.
     */
    override fun computeScroll() {
        if (scroller.isFinished) {
            return
        }
        if (scroller.computeScrollOffset()) {
            containerView.scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // just resize
        if (changed) {
            // The centring offset depends on this view's width, so a size change recentres the
            // selected tab.
            selectTab(this, selectedIndex)
        }
    }

    private inner class TabTouchListener : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The slide detector sees every event before tap handling, and the listener always
            // returns true so the stream stays on this tab.
            slideGestureDetector?.onTouchEvent(event)
            val tabIndex: Int = v.tag as Int
            val action = event.action

            when (action) {
                // A copy is kept because the original event object may be reused by the framework
                // after dispatch.
                MotionEvent.ACTION_DOWN -> lastDownEvent = MotionEvent.obtain(event)
                MotionEvent.ACTION_UP -> {
                    // With no recorded down event, an up selects nothing.
                    lastDownEvent?.apply {
                        // a horizontal move of 10px or more is a slide, not a tap
                        if (abs(event.x - x) >= 10) {
                            return true
                        }
                        // Example: a down at x=50 and an up at x=58 differ by 8, so the tab is
                        // selected. An up at x=62 differs by 12 and is ignored.
                        selectTab(this@ScrollableTabView, tabIndex)
                    }
                }
            }
            return true
        }
    }

    private val dataSetObserver = object : DataSetObserver() {
        // Both a change and an invalidation rebuild every tab view from scratch.
        override fun onChanged() {
            super.onChanged()
            refreshTabs(this@ScrollableTabView)
        }

        override fun onInvalidated() {
            super.onInvalidated()
            refreshTabs(this@ScrollableTabView)
        }
    }

    /**
     * One instance serves every tab and tells them apart by their tag.
     */
    private val tabTouchListener: TabTouchListener = TabTouchListener()

    companion object {
        // Passing isCallBack false updates styling and scroll without calling onTabSelected.
        internal fun selectTab(tabView: ScrollableTabView, position: Int, isCallBack: Boolean = true) {
            tabView.adapter?.apply {
                // The return leaves selectTab entirely, and a null adapter reaches the elvis
                // return below.
                if (position >= count || position < 0) return
            } ?: return

            // With no listener, the action is never run, so selection, styling and scroll all stay
            // unchanged.
            tabView.tabChangeListener?.postAction(action = action@ {
                // Reselecting the current tab skips the callback but still restyles and recentres
                // the row.
                if (position != tabView.selectedIndex) {
                    tabView.tabChangeListener?.apply {
                        if (isCallBack) onTabSelected(position)
                    }
                    tabView.selectedIndex = position
                }

                var index = 0
                for (i in 0..tabView.containerView.childCount - 1) {
                    // Every adapter view is cast to TextView, so any other view type throws here.
                    val tab = tabView.containerView.getChildAt(i) as TextView
                    val tabSelected = index == tabView.selectedIndex
                    val color: Int = if (tabSelected) tabView.selectedColor else tabView.normalColor
                    tab.typeface = if (tabSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    tab.setTextColor(color)
                    ++index
                }

                // scroll to center
                val scroller = tabView.scroller
                val sx = tabView.containerView.scrollX
                val sy = tabView.containerView.scrollY
                var dx = 0
                // dx becomes the target tab's left edge inside the container: the earlier tabs'
                // widths plus one margin each. Example: tabs 100 and 80 wide with a margin of 20,
                // position 2, give 100+20+80+20 = 220.
                for (i in 0..position - 1) {
                    val child = tabView.containerView.getChildAt(i)
                    dx += child.measuredWidth + tabView.tabLeftMargin
                }
                val newSelectedTabView = tabView.containerView.getChildAt(position)
                // A visible tab that has not been measured yet is measured here, so its width can
                // be used for centring.
                if (newSelectedTabView.visibility == View.VISIBLE && newSelectedTabView.measuredWidth == 0) {
                    newSelectedTabView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                val selectedTabWidth = newSelectedTabView.measuredWidth
                // offset is the negated scrollX at which the tab's centre meets this view's
                // centre. Example: width 400, tab width 80 and dx 220 give 200-40-220 = -60, so
                // the target scrollX is 60.
                val offset = tabView.width / 2 - selectedTabWidth / 2 - dx
                // startScroll takes a distance, so -(scrollX + offset) moves from the current
                // scrollX to -offset in 180 ms. Starting from 0 with offset -60, that distance is
                // 60.
                scroller.startScroll(sx, sy, -(tabView.containerView.scrollX + offset), 0, 180)
                // This invalidate starts the computeScroll frames that play the animation.
                tabView.invalidate()
            })
        }

        internal fun refreshTabs(tabView: ScrollableTabView) {
            tabView.rebuildTabs()
        }
    }
}
