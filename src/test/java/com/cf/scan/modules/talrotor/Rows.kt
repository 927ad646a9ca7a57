/*
 * Helpers for reading a RecyclerView as text. They find the first RecyclerView in a view tree, lay
 * it out on a 1080×5000 screen so its rows are bound, and turn each row into the joined text of
 * its TextViews. waitFor repeats this until a condition on those texts holds, or until 10 s have
 * passed.
 */
package com.cf.scan.modules.talrotor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads a screen's list as a person sees it: its rows, each as the text of its TextViews. */
object Rows {
    /**
     * Throws through !! when the tree holds no RecyclerView.
     */
    fun list(root: View): RecyclerView = find(root)!!

    /**
     * Depth-first and in child order, so the first RecyclerView met is the one returned.
     */
    private fun find(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    /** Lays [list] out on a tall screen and gives its rows. */
    fun of(list: RecyclerView): List<View> {
        // Two rounds of idling, measuring and laying out, so rows bound by work posted during the
        // first round are also present.
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
        }
        // Only attached children are returned, so rows past the 5000 px height are left out.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each TextView's text ends with a newline, in depth-first order. For example, a row with
     * TextViews "A" and "B" reads "A\nB\n".
     */
    fun text(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) }
        else -> ""
    }

    /** Waits (10 s at most) until the rows' texts satisfy [cond]; gives the rows. */
    fun waitFor(list: RecyclerView, cond: (List<String>) -> Boolean): List<View> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            val rows = of(list)
            if (cond(rows.map(::text))) return rows
            // After 10 s, check throws IllegalStateException whose message lists the row texts
            // last seen.
            check(System.currentTimeMillis() < end) { "rows were " + rows.map(::text) }
            Thread.sleep(20)
        }
    }
}
