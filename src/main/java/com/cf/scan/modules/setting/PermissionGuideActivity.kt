package com.cf.scan.modules.setting

import android.app.Activity
import android.content.Intent
import com.cf.scan.common.ui.BaseActivity

/**
 * Stand-in for the permission guide screen of the about page; its content is not in this tree.
 */
class PermissionGuideActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startPermissionGuide(activity: Activity) {
            activity.startActivity(Intent(activity, PermissionGuideActivity::class.java))
        }
    }
}
