/*
 * Runs a phone-number login screen: the user requests an SMS code, then submits the phone number,
 * the code and the agreement checkbox, or logs in through WeChat. LoginViewModel reports each
 * outcome as an integer code in a callback, and the activity maps it to a toast. Code 0 notifies
 * the shared result listener, sets RESULT_OK and finishes. Extension functions in the companion
 * read the activity's private members. A global layout listener shows or hides the logo as the
 * visible frame changes, and onDestroy removes it and clears the listener.
 */
package com.cf.scan.modules.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import app.login.ui.LoginResendObserver
import app.login.ui.LoginStatusObserver
import app.util.ScreenUtils
import app.util2.PrivacyTextUtil
import app.util2.ToastUtils
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.LoginActivityBinding
import com.cf.scan.modules.login.viewmodel.LoginViewModel
import com.cmcm.notemaster.R

class LoginActivity : BaseActivity() {

    enum class LoginResult {
        SUCCESS
    }

    companion object {

        /**
         * Only one listener is held at a time, shared across instances, so each start call
         * replaces the previous one. onDestroy sets it back to null.
         */
        private var resultListener: LoginResultListener? = null

        /**
         * When listener is null, the login still finishes with RESULT_OK, but no callback is made.
         */
        fun start(context: Context, listener: LoginResultListener? = null) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
            )
            resultListener = listener
        }

        private fun LoginActivity.getBinding(): LoginActivityBinding {
            return binding
        }

        private fun LoginActivity.getViewModel7(): LoginViewModel {
            return viewModel
        }

        /**
         * The listener is called before setResult and finish, so it runs while the activity is
         * still open.
         */
        private fun LoginActivity.onLoginSuccess() {
            ToastUtils.showToast(R.string.login_success)
            resultListener?.onResult(LoginResult.SUCCESS)
            setResult(Activity.RESULT_OK)
            finish()
        }

        private fun LoginActivity.dismissLoginDialog() {
            if (!isFinishing || !isDestroyed) {
                loadingDialog?.dismiss()
            }
        }

        /**
         * The dialog can't be cancelled by touch or back, so it stays up until dismissLoginDialog
         * runs.
         */
        private fun LoginActivity.showLoginDialog() {
            val builder = AwesomeDialog.MessageBuilder(this)
            builder.contentText = getString(R.string.common_login)
            builder.canceledOnTouchOutside = false
            builder.cancelable = false
            loadingDialog = builder.build()
            loadingDialog?.show()
        }

        // Hides the logo while the visible frame is shrunk, e.g. by the soft keyboard.
        private fun LoginActivity.updateLogoVisibility() {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = ScreenUtils.getScreenSize().height
            // Example: with a screen height of 2000 the threshold is 1600. If the keyboard cuts
            // rect.bottom to 1200, the logo is hidden. At 2000 it is shown again.
            if (rect.bottom < screenHeight * 0.8f) {
                getBinding().logoImage.visibility = View.GONE
            } else {
                getBinding().logoImage.visibility = View.VISIBLE
            }
        }

    }

    interface LoginResultListener {
        fun onResult(result: LoginResult)
    }

    lateinit var binding: LoginActivityBinding
    /**
     * Lazy, so the ViewModel is fetched on first use from the click handlers and onCreate, not
     * while the activity is being constructed.
     */
    private val viewModelDelegate = lazy {
        ViewModelProviders.of(this@LoginActivity)
            .get(LoginViewModel::class.java)
    }
    private val viewModel by viewModelDelegate

    private var loadingDialog: Dialog? = null
    /**
     * Kept in a field so that onDestroy can remove the same instance it added.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            updateLogoVisibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before any extension or listener reads
        // it.
        binding = LoginActivityBinding.inflate(LayoutInflater.from(this))

        binding.titleBar.setBackButton(View.OnClickListener { finish() })
        binding.titleBar.setTitle(R.string.common_login)

        setContentView(binding.root)

        binding.loginAgreementText.text = PrivacyTextUtil.buildPrivacyText(this, getString(R.string.login_agreement))
        // Without LinkMovementMethod, the link spans from buildPrivacyText would not react to
        // taps.
        binding.loginAgreementText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tapped link from being painted with a coloured
        // background.
        binding.loginAgreementText.highlightColor = resources.getColor(android.R.color.transparent)
        binding.getCodeText.setOnClickListener {
            getViewModel7().sendSmsCode(
                getBinding().phoneEditText.editableText.toString().trim()
            ) {
                // 0 moves focus to the code field so the user can type the SMS code straight away.
                // 1, 2 and any other code only show a toast.
                when (it) {
                    0 -> {
                        getBinding().verificationCodeEditText.requestFocus()
                        getBinding().verificationCodeEditText.requestFocusFromTouch()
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
        }
        binding.loginText.setOnClickListener {
            // The blocking dialog goes up before the request, and the callback dismisses it.
            showLoginDialog()
            viewModel.loginWithPhone(
                getBinding().phoneEditText.editableText.toString().trim(),
                getBinding().verificationCodeEditText.editableText.toString().trim(),
                getBinding().checkAgreement.isChecked
            ) {
                // Codes 1, 2, 4901003, 8 and 6103501 each have their own toast. Any unlisted code
                // falls back to the generic failure toast.
                when (it) {
                    0 -> {
                        onLoginSuccess()
                    }
                    1 -> {
                        ToastUtils.showToast(R.string.login_phone_is_empty)
                    }
                    2 -> {
                        ToastUtils.showToast(R.string.login_invalid_phone_num)
                    }
                    4901003 -> {
                        ToastUtils.showToast(R.string.login_verification_code_invalid)
                    }
                    8 -> {
                        ToastUtils.showToast(R.string.login_argee_agreement)
                    }
                    6103501 -> {
                        ToastUtils.showToast(R.string.login_user_have_destroyed)
                    }
                    else -> {
                        ToastUtils.showToast(R.string.login_failed)
                    }
                }
                // Runs after every result code, including 0 after finish has been called, so the
                // dialog is always dismissed.
                dismissLoginDialog()
            }
        }
        binding.wechatLogoImage.setOnClickListener {
            // Unlike phone login, no loading dialog is shown here.
            getViewModel7().loginWithWeChat {
                when(it) {
                    0 -> {
                        onLoginSuccess()
                    }
                    6103501 -> {
                        ToastUtils.showToast(R.string.login_user_have_destroyed)
                    }
                    else -> {
                        ToastUtils.showToast(R.string.login_failed)
                    }
                }
            }
        }

        viewModel.observeCountdown(this, LoginResendObserver(this))
        viewModel.observeStatus(this, LoginStatusObserver(this))

        // Added after setContentView so the listener fires on layout passes of the inflated root.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Clearing the shared listener on destroy stops a stale callback from being kept past this
        // activity.
        resultListener = null

    }

}
