/*
 * Shows long-duration toasts through the app-wide context, from either text or a string resource;
 * toastMessage and showToastRes are aliases for the resource form.
 */
package app.util2

import android.widget.Toast
import androidx.annotation.StringRes
import app.util.AppContext

object ToastUtils {
    fun showToast(message: String) {
        Toast.makeText(AppContext.context, message, Toast.LENGTH_LONG).show()
    }

    fun showToast(@StringRes msgId: Int) {
        Toast.makeText(AppContext.context, msgId, Toast.LENGTH_LONG).show()
    }

    fun toastMessage(@StringRes msgId: Int) = showToast(msgId)

    fun showToastRes(@StringRes msgId: Int) = showToast(msgId)
}
