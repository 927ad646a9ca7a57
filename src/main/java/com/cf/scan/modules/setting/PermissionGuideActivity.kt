package com.cf.scan.modules.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.TitleBar
import com.cmcm.notemaster.R

/**
 * Permission guide of the about page: the permissions the manifest asks for (camera and storage),
 * each with what the app uses it for.
 */
class PermissionGuideActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun startPermissionGuide(activity: Activity) {
            activity.startActivity(Intent(activity, PermissionGuideActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_guide_activity)
        findViewById<TitleBar>(R.id.permission_guide_title_bar)
            .setTitle(R.string.permission_guide_title)
            .setBackButton({ finish() })
    }
}
