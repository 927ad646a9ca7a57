/*
 * Handles the result of a QQ single-file share. Success starts the prepared intent from the given
 * context; failure shows the share-failure toast through the owning QqShare.
 */
package com.cf.scan.share.action

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.share.export.QqShare
import com.cmcm.notemaster.R

/**
 * @desc QQ单文件分享结果回调
 */
class QqShareSingleCallback constructor(private val owner: QqShare, private val context: Context, private val intent: Intent) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            owner.showToast(context, context.getString(R.string.share_failure))
        }
    }
}
