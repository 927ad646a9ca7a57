/*
 * Logs the outcome of an SDK file share under the same tag as FileShare2Wechat and tells the user
 * nothing.
 */
package app.share.export

import app.util2.AppLog
import app.wechat.share.WXShareCallback

/**
 * 微信文件分享的回调监听
 */
class FileWechatCallback : WXShareCallback {

    override fun onSuccess() {
        AppLog.i(TAG, "share successfully")
    }

    /**
     * Only errMsg is logged; errCode is dropped.
     */
    override fun onFailure(errCode: Int, errMsg: String?) {
        AppLog.i(TAG, "share failed, $errMsg")
    }

    companion object {
        private const val TAG = "Share_file_to_WeChat"
    }
}
