/*
 * Runs a two-step student certification screen in which a ViewSwitcher shows a profile page for
 * school name and email first, then a page for entering a verification code. Text watchers and the
 * captcha listener copy input into CertificateViewModel, which holds the state both pages share,
 * and the email LiveData also fills the code-sent hint on the second page. The "certificate now"
 * button validates the profile and sends it, moving to the next page on success; on the code page
 * it checks the code length, submits it and finishes the activity once verified. Going back from
 * the code page clears the code and shows the profile page again.
 */
package com.cf.scan.modules.student.certificate

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.mine.ui.checkContext
import app.login.cloud.CloudResponseConsumer
import app.login.cloud.ErrorCallbackConsumer
import app.login.cloud.LoginResponseConsumer
import app.login.cloud.RequestErrorConsumer
import com.cf.scan.repo.cloud.CloudAPIBuilder
import app.stats.AppStudentEvent
import app.util2.AppLog
import app.util2.ToastUtils
import com.cf.scan.databinding.StudentCertificateActivityBinding
import com.cf.scan.modules.student.StudentBaseActivity
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.student.StudentReq
import com.cf.scan.repo.cloud.bean.student.StudentReqVerify
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CertificateActivity : StudentBaseActivity() {

    /**
     * Set in inflateViews; the nested listener and observer classes reach every view through this
     * field, so it must be set before bindListeners runs.
     */
    lateinit var binding: StudentCertificateActivityBinding

    /**
     * Assigned before super.onCreate so it is already set if the base class's onCreate runs code
     * that touches it; reading a lateinit before assignment throws.
     */
    lateinit var viewModel: CertificateViewModel

    override fun inflateViews() {
        binding = StudentCertificateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
    }

    /**
     * Child 0 is the profile page and any higher index is the code page. Clearing verifyCode and
     * the captcha text on the way back means a code typed earlier cannot be submitted later with a
     * different school email.
     */
    override fun onBackPressed() {
        val view = binding.content.viewSwitcher
        val displayedChild = view.displayedChild
        if (displayedChild > 0) {
            viewModel.verifyCode = null
            binding.content.verify.captchaView.setText("")
            view.showPrevious();
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(CertificateViewModel::class.java)
        super.onCreate(savedInstanceState)

        AppStudentEvent.reportAppStudent(3, 0)
    }

    /**
     * Each ClickListener gets a type number: 0 goes back, 1 opens the rules dialog, and 2 runs the
     * submit step that fits the page currently shown.
     */
    override fun bindListeners() {
        binding.toolbar
                .setNavigationOnClickListener(ClickListener(this, 0))
        binding.buttonRules
                .setOnClickListener(ClickListener(this, 1))
        binding.buttonCertificateNow
                .setOnClickListener(ClickListener(this, 2))
        binding.content.profile
                .schoolNameInput
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The school name is kept as a plain field because nothing observes it; it
                        // is read only when the submit button is pressed.
                        viewModel.schoolName = s?.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })

        binding.content
                .profile
                .schoolEmailInput
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // The email goes through LiveData so that CodeSentObserver rewrites the
                        // hint on the code page; postValue delivers the value on the main thread
                        // later rather than at once.
                        viewModel.schoolEmail.postValue(s?.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })

        // Shows which account is being certified: the masked mobile when the mobile-bound flag is
        // 1, otherwise the nickname, with fixed fallback text when the info is null.
        binding.content
                .profile
                .requestAccount
                .text = with(User.getInstance()) {
            if (loginInfo?.isMobileBound == 1) {
                "${basicInfo?.maskMobile ?: "unknown mobile"}"
            } else if (loginInfo?.isWeChatBound == 1) {
                "${basicInfo?.nickname ?: "unknown nickname"}"
            } else {
                "${basicInfo?.nickname ?: "unknown"}"
            }
        }

        // Bound to this activity's lifecycle, so the hint is only updated while the activity is
        // started and the observer is removed on destroy.
        viewModel.schoolEmail.observe(this, CodeSentObserver(binding, this))

        // Only a finished entry sets verifyCode; a partly typed code leaves the previous value,
        // which is null after going back.
        binding.content.verify.captchaView.setOnTextFinishListener { text, _ -> viewModel.verifyCode = text.toString() }
    }

    /**
     * Formats the hint on the code page with the current email; each change to schoolEmail updates
     * the hint.
     */
    class CodeSentObserver(
            private val binding: StudentCertificateActivityBinding,
            private val context: CertificateActivity)
        : Observer<String> {
        override fun onChanged(result: String?) {
            binding.content.verify.requestEmail.apply {
                text = context.getString(R.string.student_code_sent_hint, result)
            }
        }

    }

    /**
     * One class serves three buttons; type picks the action, so the numbers passed in
     * bindListeners must match the branches in onClick.
     */
    class ClickListener(
            private val activity: CertificateActivity,
            private val type: Int)
        : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> activity.onBackPressed()
                1 -> activity.showAuthRuleDialog()
                2 -> {
                    val binding = activity.binding
                    val swicher = binding.content.viewSwitcher
                    val curDisplayChild = swicher.displayedChild
                    // Profile page: validate the inputs, then request the code.
                    if (curDisplayChild <= 0) {
                        with(activity.viewModel) {
                            @Suppress("NAME_SHADOWING")
                            fun checkProfilePostValue(errorCode: CertificateError) {
                                activity.binding.content.profile.errorTips.apply {
                                    when (errorCode) {
                                        CertificateError.ALL_PASSED -> {
                                            visibility = View.GONE
                                        }
                                        CertificateError.EMPTY_SCHOOL_NAME -> {
                                            visibility = View.VISIBLE
                                            setText(R.string.student_certificate_school_empty)
                                        }
                                        CertificateError.EMPTY_SCHOOL_EMAIL -> {
                                            visibility = View.VISIBLE
                                            setText(R.string.student_certificate_email_empty)
                                        }
                                        CertificateError.ERROR_SCHOOL_EMAIL -> {
                                            visibility = View.VISIBLE
                                            setText(R.string.student_certificate_email_error)
                                        }
                                    }
                                }

                            }

                            // Checks run in order and the first failure wins. For example, name
                            // "A" with email "x@" passes the first two checks but fails the
                            // pattern match, so ERROR_SCHOOL_EMAIL is shown.
                            if (schoolName.isNullOrEmpty()) {
                                checkProfilePostValue(CertificateError.EMPTY_SCHOOL_NAME)
                            } else if (schoolEmail.value.isNullOrEmpty()) {
                                checkProfilePostValue(CertificateError.EMPTY_SCHOOL_EMAIL)
                            } else if (schoolEmail.value.isNullOrEmpty()
                                    || !Patterns.EMAIL_ADDRESS.matcher(schoolEmail.value!!).matches()) {
                                checkProfilePostValue(CertificateError.ERROR_SCHOOL_EMAIL)
                            } else {
                                checkProfilePostValue(CertificateError.ALL_PASSED)
                            }

                            // Stops here without a network call while any error tip is visible.
                            if (activity.binding.content.profile.errorTips.visibility == View.VISIBLE) {
                                AppLog.d("CertificateActivity", "validate profile fail, pls check what's wrong")
                                return
                            }
                            // Serves as both the success and error callback, so the loading dialog
                            // is dismissed on every outcome; success moves the switcher to the
                            // code page.
                            fun checkCertificateRequest(isSuccess: Boolean, msg: String?) {
                                activity.loading.dismiss()
                                if (isSuccess) {
                                    activity.binding.content.viewSwitcher.showNext()
                                } else {
                                    ToastUtils.showToast(activity.getString(R.string.student_certificate_request_error, msg))
                                }
                            }

                            activity.loading.show()
                            // Null fields are sent as empty strings, although validation above has
                            // already rejected empty values.
                            val req = StudentReq().apply {
                                schoolName = this@with.schoolName ?: ""
                                schoolEmail = this@with.schoolEmail.value ?: ""
                            }
                            // The request runs on CloudExecutor's threads and the result comes
                            // back on the main thread, because the callback touches views and
                            // shows toasts.
                            CloudAPIBuilder.build(req)
                                    .requestStudent(req)
                                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(LoginResponseConsumer(::checkCertificateRequest), RequestErrorConsumer(::checkCertificateRequest))
                        }
                    } else {
                        // Code page: check the code locally, then submit it.
                        with(activity.viewModel) {
                            // The code must be non-empty and exactly codeLength characters long;
                            // with codeLength 6, "12345" is rejected with a toast and "123456"
                            // goes on to the request.
                            val isPass = !verifyCode.isNullOrEmpty() && (verifyCode!!.length == activity.viewModel.codeLength)
                            if (!isPass) {
                                ToastUtils.showToast(R.string.student_certificate_code_error)
                                return
                            }
                            // On success, reports the event, shows a confirmation, calls
                            // checkContext and closes the screen. On failure, shows the generic
                            // code error when the server message is null or empty, otherwise a
                            // toast that includes the message.
                            fun checkCodeRequest(isSuccess: Boolean, msg: String?) {
                                activity.loading.dismiss()
                                if (isSuccess) {
                                    AppStudentEvent.reportAppStudent(3, 2)
                                    ToastUtils.showToast(R.string.student_certificate_code_verified)
                                    checkContext(activity, -1)
                                    activity.finish()
                                } else {
                                    if (msg.isNullOrEmpty())
                                        ToastUtils.showToast(R.string.student_certificate_code_error)
                                    else
                                        ToastUtils.showToast(
                                                activity.getString(R.string.student_certificate_request_error, msg))
                                }
                            }

                            // Shown before the request and dismissed in checkCodeRequest on either
                            // outcome.
                            activity.loading.show()
                            val verify = StudentReqVerify().apply {
                                verifyCode = this@with.verifyCode ?: ""
                            }
                            // Uses the same threading as the profile request, but with the
                            // CloudResponseConsumer and ErrorCallbackConsumer pair instead of the
                            // login consumers.
                            CloudAPIBuilder.build(verify)
                                    .verifyStudent(verify)
                                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(CloudResponseConsumer(::checkCodeRequest), ErrorCallbackConsumer(::checkCodeRequest))
                        }
                    }
                }
            }
        }

    }
}
