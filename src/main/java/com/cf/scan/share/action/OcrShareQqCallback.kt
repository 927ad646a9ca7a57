/*
 * Handles the result of preparing an OCR share. On success it starts the prepared intent from the
 * stored context with no options; on failure it shows the share-failure toast.
 */
package com.cf.scan.share.action

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.util2.ToastUtils
import com.cmcm.notemaster.R

/**
 * @desc 分享文件结果回调
 */
class OcrShareQqCallback constructor(private val context: Context, private val intent: Intent) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            ToastUtils.showToast(R.string.share_failure)
        }
    }

}
