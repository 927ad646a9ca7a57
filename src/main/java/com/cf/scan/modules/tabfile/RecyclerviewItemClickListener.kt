package com.cf.scan.modules.tabfile

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class RecyclerviewItemClickListener( context: Context, private val listener: ItemClickCallback ) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector

    private var childPosition: Int? = null
    private var childViewRef: WeakReference<View>? = null

    
    init {
        this.gestureDetector = GestureDetector( context, object : GestureDetector.SimpleOnGestureListener() {

            // Reports a completed tap so that onInterceptTouchEvent treats it as a click
            override fun onSingleTapUp( e: MotionEvent ): Boolean {
                return true
            }

            override fun onLongPress( e: MotionEvent ) {
                val position = childPosition
                // Null until the first touch lands on a child, so a long press never reports a
                // position that was never recorded.
                if ( position != null ) {
                    listener.onItemLongClick( childViewRef?.get(), position )
                }
            }
        } )
    }

    override fun onInterceptTouchEvent( rv: RecyclerView, e: MotionEvent ): Boolean {
        val childView = rv.findChildViewUnder( e.x, e.y )
        // A press that starts outside every child forgets the last child, so a long press there reports none.
        if ( e.actionMasked == MotionEvent.ACTION_DOWN && childView == null ) childPosition = null
        val tapped = gestureDetector.onTouchEvent( e )
        if ( childView != null ) {
            // Stored on every event over a child, because onLongPress fires later and has no view
            // of its own. The weak reference lets a recycled or detached view be collected, so the
            // callback may get null.
            childViewRef = WeakReference<View>( childView )
            // This can be RecyclerView.NO_POSITION (-1), and that value is passed on to the
            // callback unchanged.
            childPosition = rv.getChildAdapterPosition( childView )

            // Only onSingleTapUp returns true, so the click fires on tap-up, and returning true
            // consumes that event. Every event reaches the detector, but only a tap over a child clicks.
            if ( tapped ) {
                listener.onItemClick( childView, childPosition!! )
                return true
            }
        }

        return false
    }

    override fun onTouchEvent( rv: RecyclerView, e: MotionEvent ) {
        // unused by this listener
    }

    override fun onRequestDisallowInterceptTouchEvent( disallowIntercept: Boolean ) {
        // unused by this listener
    }


    interface ItemClickCallback {
        fun onItemClick( view: View?, position: Int )

        fun onItemLongClick( view: View?, position: Int )
    }
}
