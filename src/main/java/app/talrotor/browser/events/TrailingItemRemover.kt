/*
 * When an item in the slide navigation is clicked, the directory stack is cut back to that
 * position and the file list is reloaded.
 */
package app.talrotor.browser.events

import com.cf.scan.common.ui.widget.slidenavigate.SlideRecycleAdapter
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserActivity

class TrailingItemRemover(private val activity: DocBrowserActivity): SlideRecycleAdapter.OnItemClickListener{
    override fun onItemClick(item: String, position: Int) {
        val viewModel = activity.viewModel
        val dataMgr = viewModel.dataMgr
        val dirStack = dataMgr.dirStack
        // Removing from the end keeps the lower indices valid. For example, size 5 and position 1
        // removes indices 4, 3 and 2, which leaves 2 entries.
        var i = dirStack.size - 1
        while (i >= position + 1) {
            dirStack.removeAt(i)
            i--
        }
        dataMgr.loadFileList()
    }
}
