package app.mine.ui

import android.view.View

// Click listener that ignores clicks.
object NoOpClickListener : View.OnClickListener {
    /**
     * Stateless singleton, so one instance can be shared by many views.
     */
    override fun onClick(v: View?) = Unit
}
