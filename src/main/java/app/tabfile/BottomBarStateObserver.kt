/*
 * Redraws the file tab's edit controls whenever the map of item flags changes. The more icon
 * follows the map's key_item_checkbox entry. The controller bar's visibility, its rename, move and
 * delete buttons and its select-all label read their flags from the view model's getExpandedState.
 * The bar's resulting visibility is then posted on the event bus.
 */
package app.tabfile

import android.view.View
import androidx.lifecycle.Observer
import app.event.EventBusHelper
import com.cf.scan.modules.tabfile.FileFragment
import com.cmcm.notemaster.R

class BottomBarStateObserver(private val fragment: FileFragment) : Observer<Map<String, Boolean>?> {
    override fun onChanged(it: Map<String, Boolean>?) {
        // A null map or a missing key counts as not editing.
        val isEditing = it?.get("key_item_checkbox") ?: false
        fragment.binding.moreIcon.setImageResource(
            if (isEditing) R.drawable.tabfile_select_file_select
            else R.drawable.tabfile_select_file_normal
        )

        // Visibility is taken from the view model's key_item_checkbox state rather than from the
        // map argument.
        fragment.binding.fileControllerBinding.root.apply {
            visibility = if (fragment.viewModel.getExpandedState(
                    "key_item_checkbox"
                )) {
                View.VISIBLE
            } else {
                View.GONE
            }
            fragment.binding.fileControllerBinding.tabfileFramelayoutRename.isEnabled =
                fragment.viewModel.getExpandedState(
                    "key_item_rename"
                )
            fragment.binding.fileControllerBinding.tabfileFramelayoutMove.isEnabled =
                fragment.viewModel.getExpandedState(
                    "key_item_move"
                )
            fragment.binding.fileControllerBinding.tabfileFramelayoutDelete.isEnabled =
                fragment.viewModel.getExpandedState(
                    "key_item_del"
                )
            // The label reads cancel select all when key_item_check_all is set, and select all
            // otherwise.
            fragment.binding.fileControllerBinding.tabfileTextviewSelect.text = if (fragment.viewModel.getExpandedState(
                    "key_item_check_all"
                )) {
                fragment.getString(R.string.tabfile_cancel_select_all)
            } else {
                fragment.getString(R.string.tabfile_select_all)
            }
            // Posts View.VISIBLE or View.GONE under file_tab_bottom_bar_change, after all the
            // button states above have been applied.
            EventBusHelper.post("file_tab_bottom_bar_change", visibility)
        }
    }
}
