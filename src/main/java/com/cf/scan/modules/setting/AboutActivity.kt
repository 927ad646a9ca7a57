/*
 * Builds the About settings screen, which shows a title bar, a version label and clickable
 * entries. Back, user agreement, privacy and account removal each use an AboutClickListener with
 * its own integer code, and the hidden egg view uses an EggClickListener. The companion's confirm
 * dialog runs destroyAccount when the user confirms and then logs a stats event. destroyAccount
 * sends a cloud request on a scheduler backed by CloudExecutor and hands the resulting stream to
 * UserBehavior, together with a DestroyAccountCallback bound to the activity.
 */
package com.cf.scan.modules.setting

import android.os.Bundle
import android.view.LayoutInflater
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.common.ui.widget.dialog.constants.DialogConstants
import com.cf.scan.databinding.MineActivityAboutBinding
import app.cloud.invite.CloudApiProvider
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import app.stats.MainEvent
import com.cf.scan.user.UserBehavior
import com.cmcm.notemaster.R
import unnamed.AboutClickListener
import io.reactivex.schedulers.Schedulers

class AboutActivity : BaseActivity() {

    companion object {

        /**
         * The dialog is plain text with a neutral confirm button and a negative cancel button, and
         * only confirm starts account removal.
         */
        fun showDestroyAccountDialog(activity: AboutActivity) {
            val dialog = CommonDialogBuilder(activity)
            dialog.setTitle(R.string.alert)
            dialog.dialogType = DialogConstants.DIA_STYLE_PURE_TEXT
            dialog.content = activity.resources.getString(R.string.setting_logout_tip)
            dialog.addActionButton(
                activity.resources.getString(R.string.common_confirm),
                ActionType.NEUTRAL
            ) {
                // The request starts before the dialog closes, and the event is reported after
                // both steps.
                destroyAccount(activity)
                it.dismiss()
                MainEvent.reportMainTab(3, 9, 2)
            }
            dialog.addActionButton(
                activity.resources.getString(R.string.common_cancel),
                ActionType.NEGATIVE
            ) {
                it.dismiss()
            }
            dialog.build().show()
        }

        fun destroyAccount(activity: AboutActivity) {
            val request = RequestBaseBean()
            // subscribeOn moves the destroyAccount API call onto a scheduler that wraps
            // CloudExecutor.executorDef. handleCloudResponse receives that stream together with
            // the callback that holds the activity.
            UserBehavior.instance.handleCloudResponse(
                CloudApiProvider.createApi(request).destroyAccount(
                    request,
                ).subscribeOn(
                    Schedulers.from(
                        CloudExecutor.executorDef,
                    ),
                ),
                DestroyAccountCallback(activity),
            )
        }
    }

    private lateinit var binding: MineActivityAboutBinding

    var lastActionTime: Long = 0L
    var statusCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating without a parent and then calling setContentView sets up the lateinit binding
        // before any view below is touched.
        binding = MineActivityAboutBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.titleBar.setTitle(R.string.setting_about_title)
        binding.titleBar.setBackButton(AboutClickListener(0, this))
        binding.tvAppVersion.text = "1.0.1.059"
        binding.destroyAccountView.setOnClickListener(AboutClickListener(3, this))
        binding.userAgreementView.setOnClickListener(AboutClickListener(1, this))
        binding.privacyView.setOnClickListener(AboutClickListener(2, this))
        binding.permissionGuideView.setOnClickListener { PermissionGuideActivity.startPermissionGuide(this) }
        // The egg view gets its own listener class and does not use AboutClickListener.
        binding.eggView.setOnClickListener(EggClickListener(this))
    }
}
