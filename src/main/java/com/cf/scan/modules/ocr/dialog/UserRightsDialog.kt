package com.cf.scan.modules.ocr.dialog

import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog

class UserRightsDialog protected constructor() : AwesomeBaseDialog(null, 0)
{

}
