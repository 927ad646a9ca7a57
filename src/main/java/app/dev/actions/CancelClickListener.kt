/*
 * Dialog button handler that only dismisses its dialog; INSTANCE is a single shared handler that
 * many dialogs can reuse.
 */
package app.dev.actions

import android.content.DialogInterface

class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    companion object {
        val INSTANCE: CancelClickListener = CancelClickListener()
    }
}
