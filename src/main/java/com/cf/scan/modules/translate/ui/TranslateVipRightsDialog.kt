/*
 * A dialog built on AwesomeBaseDialog, passing 0 as second argument.
 */
package com.cf.scan.modules.translate.ui

import android.content.Context
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog

class TranslateVipRightsDialog
protected constructor(context: Context)
    : AwesomeBaseDialog(context, 0)
