/*
 * Status page shown after the student card is submitted, showing either the verified or the
 * not-verified block. viewModel is created before the base onCreate runs bindListeners, which
 * observes verified. Each onResume refreshes the user, and a successful refresh posts a new
 * verified value that toggles the two blocks. Both banners open the entrance page only for users
 * who are not yet students.
 */
package com.cf.scan.modules.student

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.stats.AppStudentEvent
import com.cf.scan.databinding.StudentMainActivityBinding
import com.cf.scan.user.User

/**
 * 学生卡提交后的Status页
 *
 */
class StudentMainActivity : StudentBaseActivity() {
    lateinit var binding: StudentMainActivityBinding
    lateinit var viewModel: StudentMainViewModel

    override fun inflateViews() {
        binding = StudentMainActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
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
        /**
         * 用户不是学生再提交认证
         */
        binding.studentMainContent.studentMainBanner1.setOnClickListener {
            AppStudentEvent.reportAppStudent(1, 1)
            openCertificateEntrance(this)
        }
        binding.studentMainContent.studentMainBanner2.setOnClickListener {
            AppStudentEvent.reportAppStudent(1, 2)
            openCertificateEntranceFromHeader(this)
        }
        // Tied to this activity's lifecycle. verified only changes after a successful fetch, so
        // until then both blocks keep their layout visibility.
        viewModel.verified.observe(this) {
            if (it) {
                binding.studentMainContent.verified.visibility = View.VISIBLE
                binding.studentMainContent.notVerified.visibility = View.GONE
            } else {
                binding.studentMainContent.verified.visibility = View.GONE
                binding.studentMainContent.notVerified.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because that call runs bindListeners, which reads
        // viewModel; a lateinit property that is not yet set would throw.
        viewModel = ViewModelProviders.of(this)[StudentMainViewModel::class.java]
        super.onCreate(savedInstanceState)
        AppStudentEvent.reportAppStudent(1, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status updates when the user comes back from the
        // certificate flow. The callback also runs when the fetch fails.
        viewModel.refreshUser {
            binding.executePendingBindings()
        }
    }

    private fun openCertificateEntrance(activity: StudentMainActivity) {
        // A user who is already a student stays on this page; the tap does nothing.
        if (!User.instance.isStudent()) {
            activity.startActivity(
                Intent(
                    activity,
                    CertificateEntranceActivity::class.java
                )
            )
        }
    }

    /**
     * Same check and target as openCertificateEntrance; the two differ only in which banner calls
     * them.
     */
    private fun openCertificateEntranceFromHeader(activity: StudentMainActivity) {
        if (!User.instance.isStudent()) {
            activity.startActivity(
                Intent(
                    activity,
                    CertificateEntranceActivity::class.java
                )
            )
        }
    }
}
