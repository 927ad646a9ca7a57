/*
 * Pairs each feedback validation or submission outcome with a string resource id; ALL_PASSED
 * points at the app name string.
 */
package com.cf.scan.modules.setting.bean

import androidx.annotation.StringRes

import com.cmcm.notemaster.R

enum class FeedbackError(@StringRes val resId: Int) {
    EMPTY_CONTENT(R.string.feed_back_content_empty_tip),
    EMPTY_CONTACT(R.string.feed_back_extra_empty_tip),
    SUBMIT_SUCCEED(R.string.mine_feedback_success),
    SUBMIT_FAILED(R.string.mine_feedback_failed),
    ALL_PASSED(R.string.app_name)
}
