/*
 * Entrance page of the student card application flow, where the user starts certification. The
 * base onCreate runs inflateViews and then bindListeners, so the view model and binding exist
 * before any listener uses them. A tourist who taps the certify button is sent to login first.
 * After login the user is refreshed: a user who is already a student gets a toast, anyone else
 * goes to CertificateActivity, and this page finishes in both cases. A user who is already logged
 * in goes straight to CertificateActivity.
 */
package com.cf.scan.modules.student

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.login2.LoginSuccessListener
import app.stats.AppStudentEvent
import app.util2.ToastUtils
import com.cf.scan.databinding.StudentCertificateEntranceActivityBinding
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.student.certificate.CertificateActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R

/**
 * 学生卡申请流程Entrance页
 *
 */
class CertificateEntranceActivity : StudentBaseActivity() {
    lateinit var binding: StudentCertificateEntranceActivityBinding
    lateinit var viewModel: StudentMainViewModel
    override fun inflateViews() {
        // Assigned here because the base onCreate calls inflateViews before bindListeners, and the
        // click path through navigate2Certificate needs viewModel.
        viewModel = ViewModelProviders.of(this)[StudentMainViewModel::class.java]
        binding =
            StudentCertificateEntranceActivityBinding.inflate(layoutInflater).let {
                setContentView(it.root)
                it
            }
        setSupportActionBar(binding.toolbar)
    }

    override fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.buttonRules.setOnClickListener {
            showAuthRuleDialog()
        }
        binding.buttonCertificateNow.setOnClickListener {
            AppStudentEvent.reportAppStudent(2, 1)
            navigate2Certificate(this)
        }
    }

    private fun navigate2Certificate(activity: CertificateEntranceActivity) {
        // Runs only after a successful login. refreshUser calls back on both success and failure,
        // so finish always runs. After a failed fetch, the student check uses whatever
        // User.instance already held.
        val refreshBeforeNavigate = {
            viewModel.refreshUser {
                // 已经是学生则不再进入认证页
                if (User.instance.isStudent()) {
                    ToastUtils.showToast(R.string.student_certificated)
                } else {
                    val certificateActivityIntent = Intent(
                        activity,
                        CertificateActivity::class.java
                    )
                    activity.startActivity(certificateActivityIntent)
                }
                activity.finish()
            }
        }
        // Only tourists go through login and the student check; a logged-in user skips the check
        // here and opens the certificate page directly.
        if (User.instance.isTourist()) {
            LoginActivity.start(activity, LoginSuccessListener(refreshBeforeNavigate))
        } else {
            activity.startActivity(Intent(activity, CertificateActivity::class.java))
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the layout and listeners are already set when this event
        // is reported.
        AppStudentEvent.reportAppStudent(2, 0)
    }
}
