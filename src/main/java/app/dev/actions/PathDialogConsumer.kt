/*
 * Shows an emitted path string in an alert dialog with two buttons: one copies the path through
 * CopyClickListener and the other only dismisses.
 */
package app.dev.actions

import androidx.appcompat.app.AlertDialog
import com.cf.scan.modules.dev.DevelopActivity
import io.reactivex.functions.Consumer

class PathDialogConsumer(private val activity: DevelopActivity) : Consumer<Any> {
    override fun accept(o: Any?) {
        // An item that is not a String throws a ClassCastException here.
        val filepath = o as String?
        AlertDialog.Builder(activity)
            .setTitle("路径")
            .setMessage(filepath)
            .setPositiveButton("Copy", CopyClickListener(filepath))
            .setNegativeButton("好的", DismissClickListener)
            .show()
    }
}
