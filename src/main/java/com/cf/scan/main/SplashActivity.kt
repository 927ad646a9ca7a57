/*
 * Coordinates the splash screen and the start-up signal through two static fields in the
 * companion. If the screen opens after ready is set, it moves on at once. Otherwise it registers
 * itself as instance and waits for navigateNext.
 */
package com.cf.scan.main

import android.content.Intent
import android.os.Bundle
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.SplashActivityBinding
import com.cf.scan.main.welcome.WelcomeActivity
import com.cf.scan.main.welcome.WelcomeViewModel

/**
 * Launcher screen. It stays until the main process has started (AppProcessMain sets [ready] and
 * calls [navigateNext]), then opens the welcome screen or the home screen.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SplashActivityBinding.inflate(layoutInflater).root)
        if (ready) {
            navigateNext(this)
        } else {
            instance = this
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the field only if it still points at this activity, so a newer splash screen that
        // replaced it stays registered.
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        /** Set once the main process start-up has run. */
        @JvmStatic
        var ready: Boolean = false

        /** The splash screen waiting for start-up, if any. */
        @JvmStatic
        var instance: SplashActivity? = null

        /**
         * Opens the welcome screen until the privacy agreement is accepted, the home screen after.
         */
        @JvmStatic
        fun navigateNext(activity: SplashActivity) {
            if (WelcomeViewModel.needsWelcome()) {
                activity.startActivity(Intent(activity, WelcomeActivity::class.java))
            } else {
                MainActivity.start(activity)
            }
            activity.finish()
            // Cleared here so the field never keeps pointing at a finished activity.
            instance = null
        }
    }
}
