package com.cf.scan.common.ui.widget.dialog

import android.content.Context

/**
 * The app's plain alert: title, message and action buttons, shown as an AwesomeDialog.
 */
class CommonDialogBuilder(activity: Context) : BaseMessageDialogBuilder<CommonDialogBuilder>(activity)
