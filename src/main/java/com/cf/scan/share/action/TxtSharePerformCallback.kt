/*
 * Finishes a text share once the file path arrives. Loading is dismissed first so it clears on
 * both branches. A null, empty or missing path shows a failure toast; otherwise the file is shared
 * with type 6.
 */
package com.cf.scan.share.action

import android.content.Context
import app.share.export.TxtShare
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import app.common.tools.text.TextBuilder

class TxtSharePerformCallback constructor(private val owner: TxtShare, private val context: Context) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        owner.dismissLoading()
        if (p1.isNullOrEmpty() || !TextBuilder.isFileExists(p1)) {
            owner.showToast(context, "分享失败，文件不存在")
        } else {
            GCoreWrapper.Ins.bridgeHelper.shareFile(context, p1, 6)
        }
    }

}
