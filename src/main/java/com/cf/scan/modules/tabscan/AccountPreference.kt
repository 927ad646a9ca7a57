package com.cf.scan.modules.tabscan

import android.content.Intent
import app.util.AppContext
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.user.User

/**
 * Login and VIP state of the current user, as the scan tab asks for it.
 */
object AccountPreference {

    /**
     * Runs [success] for a logged-in user; a tourist is sent to the login screen instead.
     */
    fun isLoginOrFastLogin(success: () -> Unit) {
        if (!User.instance.isTourist()) {
            success()
        } else {
            // Started from the application context, so it needs a task of its own.
            val context = AppContext.getContext()
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * True only when the stored VIP info carries the VIP flag.
     */
    fun isVip(): Boolean {
        return User.instance.vipInfo?.isVip == 1
    }
}
