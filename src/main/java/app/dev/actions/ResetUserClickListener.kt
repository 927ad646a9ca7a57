/*
 * Opens a warning dialog before resetting the user. Only the positive button calls
 * DevelopActivity.resetUser, and the negative button dismisses through the shared
 * CancelClickListener.
 */
package app.dev.actions

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cf.scan.modules.dev.DevelopActivity

class ResetUserClickListener(private val activity: DevelopActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(activity)
            .setTitle("警告你哦")
            .setMessage("你正在重置用户，重置后删除所有数据")
            .setNegativeButton("不敢了", CancelClickListener.INSTANCE)
            .setPositiveButton(
                "重置",
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        // The reset call comes before dismiss, so the dialog stays open until
                        // resetUser returns.
                        DevelopActivity.resetUser(activity)
                        di.dismiss()
                    }

                }
            )
            .show()
    }

}
