/*
 * On click, starts authorization through WXApi and reports the outcome with a toast, closes the
 * dialog, and passes a success flag to the optional callback.
 */
package app.login

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.login3.UnbindCallback
import app.util2.ToastUtils
import app.wechat.auth.WXAuthCallback
import com.cf.scan.user.UserBehavior
import com.cf.scan.wxapi.WXApi
import com.cmcm.notemaster.R

class LoginClickListener(
    private val dialog: AlertDialog, private val callback: ((success: Boolean) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        WXApi.instance.authorize(object : WXAuthCallback {
            // The error code and message are ignored; the callback receives false.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                ToastUtils.showToast(R.string.login_failed)
                dialog.dismiss()
                callback?.invoke(false)
            }

            override fun onSuccess() {
                ToastUtils.showToast(R.string.login_success)
                dialog.dismiss()
                // After authorization succeeds, the user info is fetched. The callback gets true
                // whether that fetch succeeds or fails, so only the authorization result sets the
                // flag.
                UserBehavior.instance.fetchUserInfo(object : UnbindCallback {
                    override fun onSuccess() {
                        callback?.invoke(true)
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        callback?.invoke(true)
                    }
                })
            }
        })
    }
}
