/*
 * Receives taps and long presses on document rows, with each row's position and bean.
 */
package app.docedit.adapter

import com.cf.scan.modules.docedit.bean.DocumentBean

interface DocumentActionListener {
    fun onItemClicked(position: Int, documentBean: DocumentBean)
    fun onItemLongClicked(position: Int, documentBean: DocumentBean)
}
