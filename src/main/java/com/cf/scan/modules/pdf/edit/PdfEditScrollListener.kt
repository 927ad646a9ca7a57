/*
 * Keeps the page-position label and the sticker layer in step with the scrolling page list.
 * Leaving the idle state shows the label and cancels its pending hide, and returning to idle posts
 * the controller's hide runnable after 1000 ms. Each scroll event puts the page with the tallest
 * on-screen part in the label and shifts every sticker except the selected one against the
 * vertical delta.
 */
package com.cf.scan.modules.pdf.edit

import app.pdf.edit.listeners.PdfStickerController
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PdfEditScrollListener(private val delegate: PdfStickerController) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.binding.fileNameText.postDelayed(delegate.hidePageIndexRunnable, 1000)
        } else {
            delegate.binding.fileNameText.visibility = View.VISIBLE
            delegate.binding.fileNameText.removeCallbacks(delegate.hidePageIndexRunnable)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = delegate.binding.pageRecyclerView.layoutManager as LinearLayoutManager
        val lastVisisble = layoutManager.findLastVisibleItemPosition()
        val firstVisisble = layoutManager.findFirstVisibleItemPosition()
        // The page index shows the page with the largest visible height
        var visibleHeight = 0
        for (i in firstVisisble..lastVisisble) {
            // Child indexes count from the first visible position, so with first visible 4,
            // position 6 is child 2.
            val child = layoutManager.getChildAt(i - firstVisisble)
            if (child != null) {
                val loc = IntArray(2)
                child.getLocationOnScreen(loc)
                var aRect = Rect()
                child.getLocalVisibleRect(aRect)
                val height = aRect.bottom - aRect.top
                if (height > visibleHeight) {
                    visibleHeight = height
                    // The strict comparison keeps the earlier page on ties, and position 2 of 10
                    // pages shows 3/10.
                    delegate.viewModel.subtitle.set("${i + 1}/${delegate.viewModel.pageItems.size}")
                }
            }
        }
        // Stickers scroll with the pages, except the one currently selected
        delegate.binding.stickerView.bank.values.forEach { item ->
            if (delegate.binding.stickerView.currentItem == null || delegate.binding.stickerView.currentItem != item) {
                // Moving by -dy keeps each sticker over the same page content as it scrolls.
                item.translate(0f, -dy.toFloat())
            }
        }
    }
}
