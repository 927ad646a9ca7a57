package com.cf.scan.modules.puzzle

import app.util2.ToastUtils
import com.cmcm.notemaster.R

/**
 * Shows the VIP-required toast when given false, and does nothing when given true.
 */
object VipCheckCallback : (Boolean) -> Unit {
    override fun invoke(isVip: Boolean) {
        if (!isVip) {
            ToastUtils.showToastRes(R.string.puzzle_require_vip)
        }
    }
}
