/*
 * Shares OCR text via WXApi as a TEXT share to Friend, using the OCR text for both ShareData
 * arguments. The outcome goes to WechatTextCallback, which only logs it.
 */
package app.share.export

import android.content.Context
import app.share.model.ShareOcrModel
import app.wechat.share.ShareData
import com.cf.scan.wxapi.WXApi
import com.cf.scan.wxapi.share.WXShareTo
import com.cf.scan.wxapi.share.WXShareType

class WechatTextShare : OcrShareBase() {
    override fun perform(context: Context, data: ShareOcrModel) {
        val shareData = ShareData(data.ocrText, data.ocrText)
        val callback = WechatTextCallback()
        WXApi.instance.share(WXShareType.TEXT, WXShareTo.Friend, shareData, callback)
    }
}
