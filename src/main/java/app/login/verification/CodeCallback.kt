/*
 * Turns the success and failure callbacks into one Int: 0 on success, otherwise the retcode, with
 * retmsg ignored.
 */
package app.login.verification

import app.login3.UnbindCallback

class CodeCallback(private val callback: (Int) -> Unit) : UnbindCallback {
    override fun onSuccess() {
        callback(0)
    }

    override fun onFailure(retcode: Int, retmsg: String?) {
        callback(retcode)
    }
}
