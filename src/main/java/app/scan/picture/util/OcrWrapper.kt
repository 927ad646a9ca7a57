/*
 * Runs a batch OCR request for a list of files through OcrBatchRunner, optionally behind a loading
 * dialog that cannot be cancelled, and reports the outcome to a caller-supplied block as a list of
 * results plus an integer code. The code is -2 when no files are given, -1 when the runner returns
 * nothing or every response failed, 0 when at least one file was recognized, and otherwise the
 * runner's own error code. The dialog is kept in a field so both listener callbacks can dismiss
 * and clear it. Error codes lead to a toast, LoginActivity or an inline login dialog, depending on
 * whether the scene is "ocr_biaoge".
 */
package app.scan.picture.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.login.DismissClickListener
import app.login.LoginActivityClickListener
import app.login.LoginClickListener
import app.ocr.recognize.batch.BaseRecognizer.RecognizeListener
import app.ocr.recognize.batch.BaseRecognizer.ResultCallback
import app.ocr.recognize.batch.OcrBatchRunner
import app.util2.AppLog
import app.util2.ToastUtils.showToast
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cmcm.notemaster.R

internal class OcrWrapper {

    /**
     * Bundles the inputs for recognize. When scene is not given, it defaults from the file count:
     * one file gives "ocr" and two or more give "ocr_batch". An explicit scene overrides this.
     */
    data class OCRRecognizeParam(
        val source: Byte,
        val fileInfos: List<ResponseFileInfo>,
        val adScene: String? = null,
        val showDialog: Boolean = true,
        val scene: String = if (fileInfos.size > 1) {
            "ocr_batch"
        } else {
            "ocr"
        }
    )

    /**
     * Shared between recognize and the listener callbacks, which dismiss it and set it to null;
     * recognize only assigns it when showDialog is true.
     */
    private var dialog: AwesomeDialog? = null
    /**
     * On every path, here or in the listener, block is invoked exactly once. callback is passed on
     * to the runner unchanged.
     */
    fun recognize(
        context: Context,
        ocrRecognizeParam: OCRRecognizeParam,
        callback: ResultCallback?,
        block: (result: List<RecognizeResult?>, code: Int) -> Unit
    ) {
        // Empty input ends here with an empty list and code -2; the runner is not started, and
        // block runs before the toast.
        if (ocrRecognizeParam.fileInfos.isEmpty()) {
            block.invoke(emptyList(), -2)
            showToast(R.string.common_ocr_data_empty)
            return
        }

        // The dialog ignores back presses and outside taps, so it stays up until a listener
        // callback dismisses it.
        if (ocrRecognizeParam.showDialog) {
            dialog = AwesomeDialog.MessageBuilder(context).apply {
                contentText = context.resources.getString(R.string.ocr_loading_tip)
                cancelable = false
                canceledOnTouchOutside = false
            }.build()
        }
        dialog?.show()

        // The files, scene and ad scene go to the batch runner, and the anonymous listener
        // receives the outcome.
        OcrBatchRunner.startBatchRecognize(
            ocrRecognizeParam.fileInfos,
            ocrRecognizeParam.scene,
            ocrRecognizeParam.adScene,
            object : RecognizeListener {
                override fun onSuccess(scene: String, list: ArrayList<OcrResponseBean>?) {
                    // The dialog is dismissed and cleared before any result handling, so it is
                    // gone on every success outcome.
                    dialog?.dismiss()
                    dialog = null
                    val fileList = ocrRecognizeParam.fileInfos

                    // A null or empty response list counts as total failure: code -1, with no
                    // toast.
                    if (list.isNullOrEmpty()) {
                        block.invoke(emptyList(), -1)
                        return
                    }

                    val result = mutableListOf<RecognizeResult?>()
                    val errList = mutableListOf<String>()
                    // Responses are matched to files by position, so response i belongs to
                    // fileInfos[i].
                    for (index in list.indices) {
                        val response = list[index]
                        val responseFile = fileList[index]
                        val responseCommon = response?.respCommon
                        // A response counts as success only when it and its respCommon are
                        // non-null and ret is 0. Otherwise the file's id goes to errList and the
                        // file gets no entry in result.
                        if (response != null && responseCommon != null && responseCommon.ret == 0) {
                            val ocrResult = response.ocr_result
                            // If ocr_result exists but its typeset text is empty, a fixed
                            // placeholder string is used. If ocr_result is null, the text is the
                            // empty string.
                            val text: String = if (ocrResult != null &&
                                ocrResult.text_typesetted.isEmpty()
                            ) {
                                "未识别到内容"
                            } else {
                                response.ocr_result?.text_typesetted ?: ""
                            }
                            // The untypeset text follows the same rule.
                            val oriText =
                                if (ocrResult != null && ocrResult.text_before_typeset.isEmpty()) {
                                    "未识别到内容"
                                } else {
                                    response.ocr_result?.text_before_typeset ?: ""
                                }
                            // May be null, and is passed through as base64Excel.
                            val oriExcelBase64 = response.ocr_result?.xlsx_base64
                            result.add(
                                RecognizeResult(
                                    responseFile,
                                    text,
                                    oriText,
                                    "",
                                    base64Excel = oriExcelBase64
                                )
                            )
                        } else {
                            errList.add(responseFile.fileId)
                        }
                    }
                    // Code -1 is used only when every response failed. For example, with 3
                    // responses and 1 failure, result holds 2 entries and the code is 0. The
                    // failure toast is skipped for the ocr_biaoge scene.
                    if (errList.size == list.size) {
                        if (scene != "ocr_biaoge") {
                            showToast(R.string.ocr_fail_tip)
                        }
                        block.invoke(emptyList(), -1)
                    } else {
                        block.invoke(result, 0)
                    }
                }

                // Turns the runner's error code into user feedback, then passes that same code to
                // block with an empty list.
                override fun onError(scene: String, code: Int, error: String) {
                    dialog?.dismiss()
                    dialog = null
                    val context = context
                    when {
                        // Outside ocr_biaoge: 60012002 and 60012004 give no feedback, and 60012003
                        // shows the vip_times_over_tip toast. 60012005 shows a login toast and
                        // starts LoginActivity. Any other code is logged and shows the generic
                        // failure toast.
                        scene != "ocr_biaoge" -> {
                            when (code) {
                                60012002,
                                60012004 -> {

                                }
                                60012003 -> {
                                    showToast(R.string.vip_times_over_tip)
                                }
                                60012005 -> {
                                    showToast(R.string.common_need_login_tip)
                                    LoginActivity.start(context)
                                }
                                else -> {
                                    AppLog.logger.error("OCRWrapper", "ocr failed, error: $error")
                                    showToast(R.string.ocr_fail_tip)
                                }
                            }
                        }
                        else -> {
                            // In the ocr_biaoge scene, 60012003 is also silent, and 60012005 opens
                            // an inline login dialog instead of starting LoginActivity.
                            when (code) {
                                60012002,
                                60012003,
                                60012004 -> {}
                                60012005 -> {
                                    showToast(R.string.common_need_login_tip)
                                    // This cast requires context to be an Activity; any other
                                    // Context throws ClassCastException here.
                                    val activity = context as Activity
                                    // For a finishing activity, no dialog is built, but the toast
                                    // has already been shown.
                                    if (!activity.isFinishing) {
                                        val alertDialog = AlertDialog.Builder(activity).create()
                                        val dialogView = LayoutInflater
                                            .from(activity)
                                            .inflate(R.layout.common_login_dialog, null, false)
                                        // Each click listener receives alertDialog: the close
                                        // button dismisses it, the login_dialog_wechat image goes
                                        // to LoginClickListener, and the text opens
                                        // LoginActivityClickListener.
                                        dialogView.findViewById<ImageButton>(R.id.login_dialog_close)
                                            .setOnClickListener(
                                                DismissClickListener(
                                                    alertDialog
                                                )
                                            )
                                        dialogView.findViewById<ImageView>(R.id.login_dialog_wechat)
                                            .setOnClickListener(
                                                LoginClickListener(alertDialog, null)
                                            )
                                        dialogView.findViewById<TextView>(R.id.login_dialog_others)
                                            .setOnClickListener(
                                                LoginActivityClickListener(activity, alertDialog)
                                            )
                                        alertDialog.setView(dialogView)
                                        // A transparent window background lets the inflated
                                        // layout's own shape show.
                                        alertDialog.window?.setBackgroundDrawable(
                                            ColorDrawable(Color.TRANSPARENT)
                                        )
                                        alertDialog.show()
                                        // The size is set after show(), once the window is set up:
                                        // a width of 300 dp converted to pixels, with the height
                                        // wrapping the content.
                                        alertDialog.window?.setLayout(DensityUtil.dp2px(300F), WRAP_CONTENT)
                                    }
                                }
                                else -> {
                                    showToast(R.string.ocr_fail_tip)
                                }
                            }
                        }
                    }
                    // Reached for every error code, including the silent ones, so the caller
                    // always receives the raw code.
                    block.invoke(emptyList(), code)
                }

            }, callback
        )
    }
}
