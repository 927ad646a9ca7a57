/*
 * Reports 0 on success and always reports 7 on failure, whatever retcode and retmsg were.
 */
package app.login.verification

import app.login3.UnbindCallback

class LoginErrorCallback(private val callback: (Int) -> Unit) : UnbindCallback {
    override fun onSuccess() {
        callback(0)
    }

    override fun onFailure(retcode: Int, retmsg: String?) {
        callback(7)
    }
}
