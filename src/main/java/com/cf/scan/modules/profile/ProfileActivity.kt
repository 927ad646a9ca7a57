/*
 * Shows the signed-in user's profile (nickname, masked phone, WeChat state and avatar) and lets
 * the user log out, bind or unbind WeChat, and bind or unbind a phone number. initViews fills the
 * views from User.instance and wires the click handlers. The handlers reach the server either
 * through LoginViewModel or through CloudApiProvider observables that run on
 * CloudExecutor.executorDef and are observed on the main thread. Each successful bind or unbind
 * calls reload, which fetches user info again and reruns initViews so the screen shows the new
 * state. The phone dialog is kept in the activity's dialog field so that success callbacks can
 * close it.
 */
package com.cf.scan.modules.profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProviders
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.scan.picture.util.ImageLoader
import app.login.verification.CodeCallback
import app.login.verification.LoginErrorCallback
import app.login.verification.SendCodeResponseConsumer
import app.profile.observer.LoginStatusObserver
import app.profile.observer.PhoneVerifyClickListener
import app.profile.observer.ResendCountdownObserver
import app.cloud.invite.CloudApiProvider
import app.user.session.UnbindFailureConsumer
import app.user.session.UnbindSuccessConsumer
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.ProfileActivityBinding
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cf.scan.modules.login.viewmodel.LoginViewModel
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.logout.request.UnbindReqBean
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior
import com.cf.scan.user.model.UnbindType
import com.cmcm.notemaster.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProfileActivity : BaseActivity() {
    /**
     * Created lazily on first use; the companion helpers reach it through their activity
     * parameter.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    /**
     * Holds the phone bind/unbind dialog built in showControlPhoneNumDialog; bindPhone and
     * unbindAccount dismiss it on success, and it stays null until that dialog is first shown.
     */
    private var dialog: Dialog? = null

    private lateinit var binding: ProfileActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initViews runs, because initViews reads every view
        // through this lateinit field.
        binding = ProfileActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initViews()
    }

    /**
     * Sets each view from the current User.instance state and installs every click listener;
     * reload calls it again after user info is refetched, and a repeat run only reassigns texts
     * and replaces listeners.
     */
    private fun initViews() {
        binding.titleBar.setBackButton({ finish() })
        binding.titleBar.setTitle(R.string.profile_title)
        // The logout observable is handed to UserBehavior, and the activity finishes right away
        // without waiting for the server reply.
        binding.logoutText.setOnClickListener {
            val behavior = UserBehavior.instance
            val request = RequestBaseBean()
            val observable = CloudApiProvider.createApi(request).logout(request)
                .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
            behavior.logoutWithRx(observable, null)
            finish()
        }
        val basicInfo = User.instance.basicInfo
        binding.tvNickName.setText(basicInfo?.nickname ?: "")
        binding.tvPhoneNum.setText(if (basicInfo?.maskMobile != null) basicInfo.maskMobile else getString(R.string.common_have_unbind))
        val loginInfo = User.instance.loginInfo
        // A missing loginInfo shows the bound text; only an isWeChatBound of 0 shows the unbound
        // text. For example, isWeChatBound = 1 or a null loginInfo both display common_have_bind.
        binding.tvWechatStatus.setText(if ((loginInfo == null || loginInfo.isWeChatBound != 0)) R.string.common_have_bind else R.string.common_have_unbind)
        ImageLoader.loadImage(
            basicInfo?.avatar,
            binding.ivAvatar,
            ScaleType.NONE,
            R.drawable.mine_user_avatar_default
        )
        binding.wechatLayout.setOnClickListener {
            // Reads loginInfo again at click time instead of reusing the value captured above, so
            // the choice follows the latest refetched state.
            val loginInfo = User.instance.loginInfo
            // A flag of 0 starts WeChat binding; otherwise unbinding is offered only when
            // viewModel.needsBinding() is true, and if it is false the user gets a toast instead.
            if (loginInfo != null && loginInfo.isWeChatBound == 0) {
                bindWechat(this)
            } else if (viewModel.needsBinding()) {
                val builder = CommonDialogBuilder(this)
                builder.setTitle(R.string.common_tip)
                builder.message = resources.getString(
                    R.string.profile_unbind_wechat,
                )
                // Confirm starts the unbind request and closes the tip dialog at once; the outcome
                // arrives later as a toast through unbindAccount's callback.
                builder.addButton(resources.getString(R.string.common_confirm), ActionType.POSITIVE) { dialog: AppCompatDialog ->
                    unbindAccount(UnbindType.WeChat)
                    dialog.dismiss()
                }
                builder.addButton(
                    resources.getString(R.string.common_cancel),
                    ActionType.NEGATIVE
                ) { dialog: AppCompatDialog -> dialog.dismiss() }
                val dialog = builder.build()
                dialog.show()
            } else {
                ToastUtils.showToast(R.string.profile_unable_unbind_account)
            }
        }
        binding.phoneNumLayout.setOnClickListener { showControlPhoneNumDialog(this) }
    }

    /**
     * Sends an unbind request for the given account type. verificationCode defaults to an empty
     * string for the WeChat path, while mobile unbinding passes the code typed into the phone
     * dialog.
     */
    private fun unbindAccount(type: UnbindType, verificationCode: String = "") {
        // Passed to both the success and the failure consumer. When it is invoked with status 0 it
        // refreshes the profile, shows success and closes the phone dialog; any other status only
        // shows the failure toast.
        val callback = LoginErrorCallback { status: Int ->
            if (status != 0) {
                ToastUtils.showToast(R.string.profile_unbind_failed)
            } else {
                reload(this)
                ToastUtils.showToast(R.string.profile_unbind_success)
                dialog?.dismiss()
            }
        }
        // Unbind type code sent to the server: 1 = mobile, 2 = WeChat
        val unbindType = when (type) {
            UnbindType.Mobile -> 1
            UnbindType.WeChat -> 2
        }
        val request = UnbindReqBean(unbindType, verificationCode)
        // The request runs on CloudExecutor's executor, and results come back on the main thread
        // because the callback shows toasts and dismisses a dialog.
        CloudApiProvider.createApi(request).unbind(request)
            .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnbindSuccessConsumer(type, callback), UnbindFailureConsumer(type, callback))
    }

    companion object {
        private val TAG: String = ProfileActivity::class.java.simpleName

        /**
         * Starts WeChat login through the ViewModel. Status 0 counts as bound and reloads the
         * profile, 59020001 gets its own toast, and any other nonzero status shows the generic
         * bind failure.
         */
        private fun bindWechat(activity: ProfileActivity) {
            activity.viewModel.loginWithWeChat { status ->
                if (status != 0) {
                    if (status == 59020001) {
                        ToastUtils.showToast(R.string.login_wechat_have_registered)
                    } else {
                        ToastUtils.showToast(R.string.profile_bind_failed)
                    }
                } else {
                    reload(activity)
                    ToastUtils.showToast(R.string.profile_bind_phone_success)
                }
            }
        }

        /**
         * Refetches user info and reruns initViews only when the callback reports code 0; on any
         * other code the screen keeps its old values.
         */
        private fun reload(activity: ProfileActivity) {
            UserBehavior.instance.fetchUserInfo(
                CodeCallback { code: Int ->
                    if (code == 0) {
                        activity.initViews()
                    }
                })
        }

        /**
         * Unlike the other helpers this one is not private. isBind chooses the source: binding
         * asks the ViewModel to send a code to phoneNum, while unbinding ignores phoneNum and asks
         * the server for an unbind code for the current account.
         */
        fun sendVerificationCode(
            activity: ProfileActivity,
            isBind: Boolean,
            phoneNum: String,
        ) {
            if (isBind) {
                activity.viewModel.sendSmsCode(phoneNum) { status: Int ->
                    showVerificationCodeResult(
                        activity = activity,
                        status = status
                    )
                }
            } else {
                val request = RequestBaseBean()
                CloudApiProvider.createApi(request).sendUnbindSMSCode(request)
                    .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        SendCodeResponseConsumer(
                            activity.viewModel
                        ) { status: Int ->
                            showVerificationCodeResult(
                                activity = activity,
                                status = status
                            )
                        },
                        Consumer<Throwable> {
                            // An error from the unbind SMS request only shows this toast;
                            // showVerificationCodeResult is not called on this path.
                            ToastUtils.showToast(R.string.login_get_verification_code_failed)
                        }
                    )
            }
        }

        private fun showVerificationCodeResult(
            activity: ProfileActivity,
            status: Int
        ) {
            // Maps a send-code status to a toast: 0 success, 1 empty phone, 2 invalid phone, and
            // every other value generic failure.
            when (status) {
                0 -> {
                    ToastUtils.showToast(R.string.login_get_verification_code_success)
                }

                1 -> {
                    ToastUtils.showToast(R.string.login_phone_is_empty)
                }

                2 -> {
                    ToastUtils.showToast(R.string.login_invalid_phone_num)
                }

                else -> {
                    ToastUtils.showToast(R.string.login_get_verification_code_failed)
                }
            }
        }

        private fun bindPhone(
            activity: ProfileActivity,
            phoneNumEdit: EditText,
            verificationCodeEdit: EditText,
        ) {
            // Both inputs are trimmed, so a phone typed as " 138 " is sent as "138".
            val phoneNum = phoneNumEdit.editableText.toString().trim()
            val verificationCode = verificationCodeEdit.editableText.toString().trim()
            // On status 0 the profile reloads and the dialog closes; on every nonzero status the
            // dialog stays open so the user can correct the input. 59020001 shows the
            // registered-phone toast and unknown codes show the bind failure.
            activity.viewModel.loginWithPhone(phoneNum, verificationCode) { status: Int ->
                if (status != 0) {
                    when (status) {
                        1 -> {
                            ToastUtils.showToast(R.string.login_phone_is_empty)
                        }

                        2 -> {
                            ToastUtils.showToast(R.string.login_invalid_phone_num)
                        }

                        59020001 -> {
                            ToastUtils.showToast(R.string.login_phone_have_registered)
                        }

                        3 -> {
                            ToastUtils.showToast(R.string.login_verification_code_empty)
                        }

                        else -> {
                            ToastUtils.showToast(R.string.profile_bind_failed)
                        }
                    }
                } else {
                    reload(activity)
                    ToastUtils.showToast(R.string.profile_bind_phone_success)
                    activity.dialog?.dismiss()
                }
            }
        }

        private fun showControlPhoneNumDialog(activity: ProfileActivity) {
            val loginInfo = User.instance.loginInfo
            // isBind is true only when loginInfo exists and isMobileBound is 0. A null loginInfo
            // therefore means unbind mode, which then depends on needsBinding.
            val isBind = loginInfo != null && loginInfo.isMobileBound == 0
            // Unbind mode also requires viewModel.needsBinding() to be true; otherwise the user
            // gets a toast and no dialog is built.
            if (!isBind && !activity.viewModel.needsBinding()) {
                ToastUtils.showToast(R.string.profile_unable_unbind_account)
                return
            }
            val dialogView = View.inflate(activity, R.layout.profile_dialog_control_phone_num, null)
            val phoneNumEdit = dialogView.findViewById<EditText>(R.id.et_phone)!!
            val verificationCodeEdit = dialogView.findViewById<EditText>(R.id.et_verification_code)!!
            val getCodeTV =
                dialogView.findViewById<TextView>(R.id.tv_get_verification_code)!!
            getCodeTV.setOnClickListener(
                PhoneVerifyClickListener(
                    activity, isBind, phoneNumEdit
                )
            )
            // In unbind mode the field is pre-filled with the masked number and cannot take touch
            // focus, so the user only enters the code.
            if (!isBind) {
                phoneNumEdit.setText(User.instance.basicInfo?.maskMobile)
                phoneNumEdit.isFocusableInTouchMode = false
            }
            // Both the countdown and status observers drive the same get-code TextView and are
            // bound to the activity's lifecycle; they are registered again each time this dialog
            // is opened.
            activity.viewModel.observeCountdown(
                activity,
                ResendCountdownObserver(
                    activity,
                    dialogView.findViewById<TextView>(R.id.tv_get_verification_code)!!
                )
            )
            activity.viewModel.observeStatus(
                activity,
                LoginStatusObserver(
                    activity,
                    dialogView.findViewById<TextView>(R.id.tv_get_verification_code)!!
                )
            )
            val builder = AwesomeDialog.CustomViewBuilder(activity)
            builder.setTitle(if (isBind) R.string.profile_bind_phone else R.string.profile_unbind_phone)
            builder.customView = dialogView
            // Outside touches and back presses cannot close the dialog; it closes only through
            // Cancel or a success callback.
            builder.canceledOnTouchOutside = false
            builder.cancelable = false
            // Confirm does not dismiss the dialog; it stays open until bindPhone or unbindAccount
            // reports success and closes activity.dialog.
            builder.addButton(
                activity.resources.getString(R.string.common_confirm),
                ActionType.POSITIVE
            ) { dialog: AppCompatDialog ->
                if (isBind) {
                    bindPhone(activity, phoneNumEdit, verificationCodeEdit)
                } else {
                    val verificationCode = verificationCodeEdit.editableText
                        .toString().trim()
                    activity.unbindAccount(UnbindType.Mobile, verificationCode)
                }
            }
            builder.addButton(
                activity.resources
                    .getString(R.string.common_cancel),
                ActionType.NEGATIVE
            ) { dialog: AppCompatDialog -> dialog.dismiss() }
            // Stored on the activity so the success callbacks can dismiss it, replacing any
            // earlier reference.
            activity.dialog = builder.build()
            activity.dialog?.show()
        }
    }
}
