package com.cf.scan.modules.pdf.edit

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PdfEditScrollListener(private val delegate: PdfEditViewDelegate) : RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Once scrolling stops, hide the page index after one second. Any new scroll cancels
            // this below.
            delegate.binding.pageIndex.postDelayed(delegate.fadeRunnable, 1000)
        } else {
            delegate.binding.pageIndex.visibility = View.VISIBLE
            // Cancel a pending fade so the index stays shown while the list moves.
            delegate.binding.pageIndex.removeCallbacks(delegate.fadeRunnable)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = delegate.binding.pdfEditRoot.layoutManager as LinearLayoutManager
        val lastVisisble = layoutManager.findLastVisibleItemPosition()
        val firstVisisble = layoutManager.findFirstVisibleItemPosition()
        // The page index shows the page with the largest visible height
        var visibleHeight = 0
        for (i in firstVisisble..lastVisisble) {
            // getChildAt takes a child index, not an adapter position, so offset by the first
            // visible position.
            val child = layoutManager.getChildAt(i - firstVisisble)
            if (child != null) {
                val loc = IntArray(2)
                child.getLocationOnScreen(loc)
                var aRect = Rect()
                child.getLocalVisibleRect(aRect)
                val height = aRect.bottom - aRect.top
                if (height > visibleHeight) {
                    visibleHeight = height
                    // Positions are zero-based: position 2 of ten pages shows "3/10". Strict ">"
                    // keeps the earlier page on a tie.
                    delegate.viewModel.pageIndexText.set("${i + 1}/${delegate.viewModel.pages.size}")
                }
            }
        }
        // Stickers scroll with the pages, except the one currently selected
        delegate.binding.pdfSticker.bank.values.forEach { item ->
            if (delegate.binding.pdfSticker.currentItem == null || delegate.binding.pdfSticker.currentItem != item) {
                // Move by -dy so stickers stay aligned with the page content under them.
                item.translate(0f, -dy.toFloat())
            }
        }
    }
}
