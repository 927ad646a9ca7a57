/*
 * Shows the welcome screen, clears the first-launch flag, reports a view event and, once the
 * layout is queued, opens a privacy agreement dialog. Agreeing stores an agreement flag,
 * initializes the application and replaces this screen with the main screen. Cancelling only
 * closes the dialog. The dialog lives in the activity's dialog field, so it is built once, reused
 * by later calls and dismissed when the activity is destroyed.
 */
package com.cf.scan.main.welcome

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util2.PrivacyTextUtil
import app.stats.MainEvent
import app.storage.PrefsStore
import app.welcome.WelcomeClickListener
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.WelcomeActivityBinding
import com.cf.scan.main.MainActivity
import com.cf.scan.main.MainApplication
import com.cmcm.notemaster.R

class WelcomeActivity : BaseActivity() {

    companion object {
        private val TAG = WelcomeActivity::class.java.simpleName

        /**
         * Finishing after the start keeps the welcome screen out of the back stack.
         */
        fun openMainScreen(activity: WelcomeActivity) {
            MainActivity.start(activity)
            activity.finish()
        }

        fun showPrivacyAgreementDialog(activity: WelcomeActivity) {
            val customView: View = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_privacy_agreement, null, false)
            val tvAgreement: TextView = customView.findViewById<TextView>(R.id.tv_privacy_agreement)!!
            val tvPrivacyAgreement = customView.findViewById<TextView>(R.id.tv_privacy_agreement)!!

            var privacyString = activity.getString(R.string.main_read_privacy_agreement)

            val ssbPrivacyAgreement: SpannableStringBuilder =
                PrivacyTextUtil.buildPrivacyText(activity, privacyString)
            tvPrivacyAgreement.text = ssbPrivacyAgreement

            // LinkMovementMethod makes clickable spans in the agreement text react to taps, and
            // the transparent highlight hides the coloured box that would otherwise flash on a
            // tapped link.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.highlightColor = activity.resources.getColor(android.R.color.transparent)
            // The dialog is built only once per activity; later calls reuse it.
            if (activity.dialog == null) {
                val builder: AwesomeDialog.CustomViewBuilder = AwesomeDialog.CustomViewBuilder(activity)
                builder.setTitle(R.string.main_privacy_agreement_title)
                builder.customView = customView

                // With both flags off, neither an outside tap nor back can close the dialog, so
                // the user must pick a button.
                builder.canceledOnTouchOutside = false
                builder.cancelable = false

                builder.addButton(
                    activity.resources.getString(R.string.common_agree), ActionType.POSITIVE
                ) {
                    val ps = PrefsStore.getDefault()
                    // The key passes through buildKey here, while the read side in
                    // WelcomeViewModel passes the plain key name to getBoolean.
                    ps.storage.putBoolean(ps.buildKey("key_is_agree_privacy_agreement"), true)
                    ps.storage.sync()

                    it.dismiss()
                    // The application is initialized only after agreement and before the main
                    // screen opens.
                    MainApplication.init()
                    WelcomeActivity.openMainScreen(activity)

                    MainEvent.reportMainTab(4, 4, 0)
                }
                builder.addButton(
                    activity.resources.getString(R.string.common_cancel),
                    ActionType.NEGATIVE
                ) {
                    // Cancel keeps the instance in the dialog field, and nothing here shows it
                    // again.
                    it.dismiss()
                    MainEvent.reportMainTab(4, 3, 0)
                }

                activity.dialog = builder.build()
            }
            // Guards against calling show on a dialog that is already visible.
            if (activity.dialog != null && activity.dialog!!.isShowing.not()) {
                activity.dialog!!.show()
            }




        }
    }

    /**
     * View binding.
     */
    lateinit var binding: WelcomeActivityBinding

    /**
     * The single privacy dialog, shared by the companion's show method and onDestroy.
     */
    var dialog: AwesomeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Posting defers the dialog to a later turn of the main thread's queue, after the content
        // view is set.
        binding.root.post {
            showPrivacyAgreementDialog(this)
        }
        binding.experienceTextView.setOnClickListener(WelcomeClickListener(this))

        val ps = PrefsStore.getDefault()
        // Runs on every creation, so the first-launch part of WelcomeViewModel.needsWelcome turns
        // false after the first visit.
        ps.storage.putBoolean(ps.buildKey("key_is_first_launch"), false)
        ps.storage.sync()

        //欢迎页面展示
        MainEvent.reportMainTab(4, 1, 0);
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving its window.
        dialog?.dismiss()
    }

}
