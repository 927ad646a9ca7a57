package com.cf.scan.modules.setting

import app.ui.ids.AppConfig
import com.cf.scan.modules.dev.DevelopActivity
import android.content.Intent
import android.view.View
import com.cf.scan.modules.dev.EggActivity

/**
 * Hidden entry on the about logo: 8 taps, each within 300 ms of the previous one, open the egg
 * screen, or the developer screen in the develop environment.
 */
class EggClickListener(private val activity: AboutActivity) : View.OnClickListener {
    private var lastClickTime = 0L
    private var clickCount = 0

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime > 300) {
            clickCount = 1
        } else {
            clickCount++
        }
        lastClickTime = now
        if (clickCount >= 8) {
            clickCount = 0
            lastClickTime = 0L
            // In the develop environment (switched on the egg screen) the developer screen opens.
            val target = if (AppConfig.config?.isDevelop == true) DevelopActivity::class.java else EggActivity::class.java
            activity.startActivity(Intent(activity, target))
        }
    }
}
