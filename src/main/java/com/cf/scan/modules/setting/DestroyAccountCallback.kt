package com.cf.scan.modules.setting

import app.login3.UnbindCallback
import app.util2.ToastUtils
import com.cf.scan.user.User

/**
 * Result of destroying the account: on success the stored user is cleared and the about screen
 * closes; a failure shows the server's message.
 */
class DestroyAccountCallback(private val activity: AboutActivity) : UnbindCallback {
    override fun onSuccess() {
        User.instance.clearUserInfo()
        activity.finish()
    }

    override fun onFailure(code: Int, msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastUtils.showToast(msg)
        }
    }
}
