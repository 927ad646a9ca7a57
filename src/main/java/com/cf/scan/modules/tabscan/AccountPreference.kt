package com.cf.scan.modules.tabscan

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
            LoginActivity.start(AppContext.getContext())
        }
    }

    /**
     * True only when the stored VIP info carries the VIP flag.
     */
    fun isVip(): Boolean {
        return User.instance.vipInfo?.isVip == 1
    }
}
