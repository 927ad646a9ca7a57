/*
 * Builds the picture-quality picker inside the camera's HD container, but only when no HD tip is
 * pending and the controller holds a non-empty size list. Each size becomes an item labeled with
 * its rounded pixel count in the unit plus its dimensions, and the item is checked when its index
 * equals the controller's selectedIndex. The popup is stored on the controller so HdSelectListener
 * can mark, dismiss and clear it. Opening the picker also clears and saves the HD red-dot flag.
 */
package app.camera.listener

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.storage.PrefsStore
import app.ui.select.SelectClickListener
import app.ui.select.TextItemState
import com.cf.scan.common.ui.widget.selectsingle.SelectSingle
import com.cf.scan.databinding.SelectSingleViewBinding
import com.cf.scan.modules.camerascan.CameraFragment
import com.cmcm.notemaster.R

class HdQualityClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter: HdPictureSizeController = fragment.hdCameraSelector
        val root: LinearLayout = fragment.viewBinding.cameraScanHdContainer
        if (!presenter.shouldShowHdTip()) {
            val pictureSizes = presenter.pictureSizes
            if (pictureSizes != null && pictureSizes.isNotEmpty()) {
                // Called before the loop, which reads selectedIndex to set each item's checked
                // state.
                presenter.loadSelectedIndex()
                val context = root.context
                val sizes = presenter.pictureSizes!!
                val unit = context.getString(R.string.common_unit_w)
                val items = ArrayList<TextItemState>()
                for (index in sizes.indices) {
                    val size = sizes[index]
                    val pixel = size.width * size.height
                    var tip = false
                    // Only the first size can get the tip, and only if it reaches 5000000 pixels.
                    if (pixel >= 5000000 && index == 0) {
                        tip = true
                    }
                    // Example: 4000*3000 gives 12000000 pixels, and 1200.0 + 0.5 truncates to
                    // 1200, so the label is 1200, the unit, then (4000*3000).
                    val pixelStr = "${(pixel / 10000.0 + 0.5).toInt()}$unit(${size.width}*${size.height})"
                    items.add(TextItemState(pixelStr, presenter.selectedIndex == index, tip, R.color.common_white))
                }
                val selector: SelectSingle = SelectSingle()
                selector.itemStyle.title.set(R.string.camera_scan_pic_quality)
                selector.itemStyle.titleColor.set(R.color.common_white)
                selector.itemStyle.topDecoration.set(R.drawable.camera_scan_top_decoration)
                selector.itemStyle.bottomDecoration.set(R.drawable.camera_scan_bottom_decoration)
                selector.items = items
                selector.selectOnClick = true
                // The popup stays open on selection; HdSelectListener dismisses it itself.
                selector.dismissOnSelect = false
                selector.listener = HdSelectListener(presenter, context)
                val binding = SelectSingleViewBinding.inflate(LayoutInflater.from(context))
                selector.rootBinding = binding
                if (binding != null) {
                    binding.setViewModel(selector.itemStyle)
                    selector.setupRecycler(context)
                    binding.root.setOnClickListener(SelectClickListener(selector, context, root))
                    selector.container = root
                    root.addView(binding.root)
                }
                presenter.selectPopup = selector
                if (presenter.hdSelected) {
                    presenter.hdSelected = false
                    presenter.syncViewModel()
                    PrefsStore.getDefault().putBoolean("key_hd_red_pt", presenter.hdSelected)
                    PrefsStore.getDefault().flush()
                }
            }
        }
    }
}
