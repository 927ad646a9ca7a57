/*
 * Ends a capture round. It clears BaseTakePic's takingPic flag, dismisses the progress dialog,
 * then calls the subclass's restartTakePicFlow.
 */
package com.cf.scan.modules.camerascan.takepicture.base

import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import app.util2.AppLog

class UpdatePicDataAction(
    private val baseTakePic: BaseTakePic,
    private val dialog: AwesomeDialog
) : () -> Unit {

    override fun invoke() {
        baseTakePic.takingPic = false
        dialog.dismiss()
        AppLog.logger.log("BaseTakePic","隐藏进度框，开始下一次拍照流程")
        baseTakePic.restartTakePicFlow()
    }
}
