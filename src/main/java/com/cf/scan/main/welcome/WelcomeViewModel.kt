/*
 * Reports whether the welcome screen is needed: on first launch, or while the agreement flag is
 * unset, since a missing flag counts as not agreed.
 */
package com.cf.scan.main.welcome

import androidx.lifecycle.ViewModel
import app.storage.PrefsStore

class WelcomeViewModel : ViewModel() {
    companion object {
        fun needsWelcome(): Boolean {
            return PrefsStore.getDefault().getBoolean("key_is_first_launch", true) ||
                PrefsStore.getDefault().getBoolean("key_is_agree_privacy_agreement", false).not()
        }
    }
}
