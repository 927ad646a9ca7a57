/*
 * Builds a full-width PopupWindow around a RecyclerView of folders. FolderPickerAdapter fills the
 * list and passes folder clicks to the given FolderClickListener. Everything is built once in
 * init, and both lateinit fields are set there. Showing the popup is left to callers such as
 * PopupShowRunnable; this class only hides it again.
 */
package app.imagepicker.folder

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imagepicker.click.FolderClickListener
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.ui.widget.bottomsheet.internal.BottomSheetListItemDecoration
import com.cf.scan.modules.imagepicker.ui.adapter.FolderPickerAdapter
import com.cmcm.notemaster.R

class FolderPopup(
  context: Context,
  folderClickListener: FolderClickListener
) {

  lateinit var popup: PopupWindow
  lateinit var folderAdapter: FolderPickerAdapter

  init {
    val layoutInflater = LayoutInflater.from(context)
    val container = layoutInflater.inflate(R.layout.imagepicker_popup_folder, null, false)
    val folderRecyclerView: RecyclerView = container.findViewById(R.id.folder_sheet_recyclerview)
    // Shadows the constructor parameter, so the adapter, layout manager and item decoration all
    // use the inflated view's context.
    val context = folderRecyclerView.context
    folderAdapter = FolderPickerAdapter(context, 1, folderClickListener)

    folderRecyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      setHasFixedSize(true)
      adapter = folderAdapter
      addItemDecoration(BottomSheetListItemDecoration(context))
    }
    // Width is MATCH_PARENT; the height is 295 converted through DensityUtil.screenDensity rather
    // than a fixed pixel count.
    popup = PopupWindow(
      container, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.screenDensity(295f)
    ).apply {
      animationStyle = R.style.imagepicker_TopSheetDialog
      isOutsideTouchable = true
      // A background together with isOutsideTouchable lets a touch outside the window dismiss it.
      setBackgroundDrawable(BitmapDrawable())
    }
  }

  fun dismiss(){
    // The guard makes dismiss a no-op when the popup is already hidden or was never shown.
    if (popup.isShowing) {
      popup.dismiss()
    }
  }

}
