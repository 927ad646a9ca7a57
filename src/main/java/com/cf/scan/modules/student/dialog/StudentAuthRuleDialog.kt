/*
 * Shows the student authentication rule layout in a dialog that back presses and outside touches
 * cannot dismiss; only the close icon, when the layout has one, dismisses it.
 */
package com.cf.scan.modules.student.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog
import com.cmcm.notemaster.R

class StudentAuthRuleDialog( context: Context ): AwesomeBaseDialog( context, R.style.AwesomeUI_Dialog )  {

    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        setCancelable( false )
        setContentView( R.layout.dialog_student_auth_rule )
        findViewById<View>( R.id.iv_close )?.setOnClickListener {
            dismiss()
        }
    }
}
