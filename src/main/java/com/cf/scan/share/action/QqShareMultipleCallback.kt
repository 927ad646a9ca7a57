/*
 * Handles the result of a QQ multi-file share. The context comes from the consumer. Success starts
 * the prepared intent; failure shows the share-failure toast through the consumer's owning share
 * action.
 */
package com.cf.scan.share.action

import android.content.Intent
import androidx.core.content.ContextCompat
import app.share.export.QqShareConsumer
import com.cmcm.notemaster.R

/**
 * @desc QQ多文件分享结果回调
 */
class QqShareMultipleCallback constructor(private val consumer: QqShareConsumer, private val intent: Intent) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            ContextCompat.startActivity(consumer.context, intent, null)
        } else {
            consumer.owner.showToast(consumer.context, consumer.context.getString(R.string.share_failure))
        }
    }
}
