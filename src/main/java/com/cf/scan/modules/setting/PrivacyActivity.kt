package com.cf.scan.modules.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.modules.web.JsSupportWebActivity
import com.cmcm.notemaster.R

/**
 * Privacy policy entry of the about screen: it opens the privacy page in the web screen and closes.
 */
class PrivacyActivity : BaseActivity() {

    companion object {
        private const val PRIVACY_URL =
            "https://www.company.example/zh-CN/policies/851c5eb0b4a311ebad361bd97d460ea4"

        @JvmStatic
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, PrivacyActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JsSupportWebActivity.start(this, PRIVACY_URL, getString(R.string.privacy_agreement))
        finish()
    }
}
