package com.cf.scan.modules.tabscan

import android.app.Activity
import android.content.Intent
import com.cf.scan.common.ui.BaseActivity

/**
 * Stand-in for the VIP centre (payment) screen, whose real page is not in this tree.
 */
class VipCenterActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, VipCenterActivity::class.java))
        }
    }
}
