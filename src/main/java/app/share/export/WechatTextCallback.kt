/*
 * Callback for WechatTextShare's text share. Success and failure are only logged under one tag,
 * errCode is ignored, and a null errMsg prints as "null".
 */
package app.share.export

import app.util2.AppLog
import app.wechat.share.WXShareCallback

internal class WechatTextCallback : WXShareCallback {

    override fun onSuccess() {
        AppLog.info("OCR_Share_to_Wechat", "share successfully")
    }


    override fun onFailure(errCode: Int, errMsg: String?) {
        AppLog.info("OCR_Share_to_Wechat", "share failed, $errMsg")
    }
}
