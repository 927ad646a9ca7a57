package com.cf.scan.modules.tabscan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.TitleBar
import com.cmcm.notemaster.R

/**
 * Stand-in for the VIP centre (payment) screen, whose real page is not in this tree: it shows its
 * title and the VIP state of the app's user, and sells nothing.
 */
class VipCenterActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, VipCenterActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vip_center_activity)
        findViewById<TitleBar>(R.id.vip_center_title_bar)
            .setTitle(R.string.vip_center_title)
            .setBackButton({ finish() })
        findViewById<TextView>(R.id.vip_center_state)
            .setText(if (AccountPreference.isVip()) R.string.vip_center_state_vip else R.string.vip_center_state_not_vip)
    }
}
