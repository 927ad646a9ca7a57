/*
 * Declares an empty dialog subclass whose protected constructor passes the context to
 * AwesomeBaseDialog.
 */
package com.cf.scan.modules.ocr.dialog

import android.content.Context
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog

class UserRightsDialog protected constructor(context: Context) : AwesomeBaseDialog(context, 0)
{

}
