/*
 * Finishes a WeChat single-image share. A null or empty path shows the share-failure toast;
 * otherwise the path is passed to the owner's shareImage.
 */
package com.cf.scan.share.action

import android.content.Context
import app.share.export.WechatShare
import com.cmcm.notemaster.R

/**
 * @desc 微信分享单文件
 */
class WechatShareSingleCallback constructor(private val owner: WechatShare, private val context: Context) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        if (p1.isNullOrEmpty()) {
            owner.showToast(context, context.getString(R.string.share_failure))
        } else {
            owner.shareImage(p1)
        }
    }

}
