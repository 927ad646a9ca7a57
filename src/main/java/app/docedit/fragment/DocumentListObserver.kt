/*
 * Pushes each non-empty document list emitted to the fragment's adapter and forces a full redraw.
 */
package app.docedit.fragment

import androidx.lifecycle.Observer
import com.cf.scan.modules.docedit.DocumentFragment
import com.cf.scan.modules.docedit.bean.DocumentBean

class DocumentListObserver(private val fragment: DocumentFragment) : Observer<Any> {
    override fun onChanged(any: Any?) {
        val documentList = any as ArrayList<DocumentBean>
        // An empty list is ignored, so the adapter keeps showing its previous items.
        if (documentList.isNotEmpty()) {
            fragment.adapter.submitList(documentList)
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
