/*
 * Base class for the student screens. Its onCreate calls inflateViews and then bindListeners, so a
 * subclass sets its content before it wires listeners. It also supplies a transparent white color,
 * a dark status bar setting, the rule dialog, and a loading dialog.
 */
package com.cf.scan.modules.student

import android.os.Bundle
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.student.dialog.StudentAuthRuleDialog

abstract class StudentBaseActivity : BaseActivity() {
    /**
     * Built on first access only, so screens that never show loading never create it.
     */
    val loading: AwesomeDialog by lazy {
        createLoadingDialog(this)
    }

    override fun getWhiteColor(): Int {
        return resources.getColor(android.R.color.transparent)
    }

    fun showAuthRuleDialog() {
        val dialog = StudentAuthRuleDialog(this)
        dialog.show()
    }

    private fun createLoadingDialog(context: StudentBaseActivity): AwesomeDialog {
        val builder = AwesomeDialog.MessageBuilder(context)
        return builder.build()
    }

    abstract fun inflateViews()

    abstract fun bindListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateViews()
        bindListeners()
    }

    override fun isLightStatusBar(): Boolean = false
}
