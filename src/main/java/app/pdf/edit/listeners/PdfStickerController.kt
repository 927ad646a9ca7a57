/*
 * Holds the edit screen's binding and view model and owns the page-label fade animation and the
 * shared auto-scroll animator. refreshStickerBank reassigns stickers drawn on the overlay sticker
 * view to the visible pages beneath them. startAutoScroll drives the page list with a repeating
 * animator whose update listener does the scrolling.
 */
package app.pdf.edit.listeners

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.pdf.edit.sticker.StickerItem
import com.cf.scan.databinding.PdfEditActivityBinding
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM
import com.cmcm.notemaster.R

class PdfStickerController(
    var binding: PdfEditActivityBinding
) {
    var context: Context
    var viewModel: PdfEditVM
    val fadeAnimation: Animation
    var autoScrollAnim: ValueAnimator
    val hidePageIndexRunnable: Runnable

    init {
        context = binding.root.context
        // binding.viewModel must already be set when the controller is built, or the !! throws.
        viewModel = binding.viewModel!!
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // The 0 to 1 values are never read; the animator only acts as a per-frame ticker for
        // ScrollAnimatorListener.
        autoScrollAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(1000)
        hidePageIndexRunnable = Runnable { this.binding.fileNameText.startAnimation(fadeAnimation) }
    }

    // Copies the stickers lying over each visible page into that page's sticker map
    fun refreshStickerBank(viewModel: PdfEditVM, currentStickerId: Int) {
        val manager = binding.pageRecyclerView.layoutManager as LinearLayoutManager
        val lvi = manager.findLastVisibleItemPosition()
        val fvi = manager.findFirstVisibleItemPosition()
        var lh = 0
        for (pageIndex in fvi .. lvi) {
            // Child indexes count from the first visible item, so the page position is offset by
            // fvi.
            val itemView = manager.getChildAt(pageIndex - fvi)
            itemView ?: continue
            val pageItem = viewModel.pageItems[pageIndex]
            val bankMap = LinkedHashMap<Int, StickerItem>()
            val count = viewModel.pageItems.size
            val position = IntArray(2)
            itemView.getLocationOnScreen(position)
            val rect = Rect()
            itemView.getLocalVisibleRect(rect)
            // Each visible page claims the overlay band (lh, th]. For example, a page showing 800
            // px with a 20 px top margin gives th = 820, and the next page's band starts at 820.
            var th = lh + rect.bottom - rect.top
            val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
            th += params?.topMargin ?: 0
            // The last page's band is stretched to at least the overlay's height, so stickers
            // below the final page still land on it.
            if (pageIndex == count - 1) {
                if (th < binding.stickerView.height) {
                    th = binding.stickerView.height
                }
            }
            // Only the sticker whose id equals currentStickerId is skipped.
            binding.stickerView.bank.keys.filter {
                it == null || it != currentStickerId

            }.forEach {
                val item = binding.stickerView.bank[it]
                if (item != null && item.touchRect.centerY() > lh &&
                    item.touchRect.centerY() <= th) {
                    val newItem: StickerItem = item.clone()
                    // The copy is shifted from overlay coordinates into page-local coordinates by
                    // the page's top offset.
                    newItem.translate(0f, -itemView.top.toFloat())
                    bankMap[it] = newItem
                    // A sticker belongs to one page only, so it leaves the page it was on before.
                    viewModel.pageItems.forEach { p -> if (p !== pageItem) p.stickers.remove(it) }
                }
            }
            // A page with no matching stickers keeps its previous sticker map.
            if (bankMap.size > 0) {
                pageItem.stickers = bankMap
                viewModel.adapter.notifyDataSetChanged()
            }
            lh = th
        }
    }

    fun startAutoScroll(sign: Int) {
        autoScrollAnim?.let {
            it.repeatCount = ValueAnimator.INFINITE
        }
        // Dropping old listeners leaves only the newest direction active, so two directions never
        // scroll at once.
        autoScrollAnim.removeAllUpdateListeners()
        autoScrollAnim?.addUpdateListener(ScrollAnimatorListener(this, sign))
        autoScrollAnim?.start()
    }
}
