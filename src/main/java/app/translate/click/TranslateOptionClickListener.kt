/*
 * Click handler tied to a fixed position that makes the holder's adapter select that item.
 */
package app.translate.click

import android.view.View
import com.cf.scan.modules.translate.adapter.TranslateOptionsAdapter

class TranslateOptionClickListener(private val holder: TranslateOptionsAdapter<*>.VH,private val position:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        holder.getAdapter().selectItem(position)
    }
}
