/*
 * Shows a puzzle preview built from the pictures passed in the fragment arguments, and lets the
 * user add or clear a watermark, send the pictures to ImgProcessActivity for editing, or run OCR
 * on the merged result. The view model holds the shared state: selectedPictures, archiveName,
 * watermarkText and the capture mode. Each time selectedPictures is replaced, createMergeList is
 * called to rebuild the merged view. Recognition first merges the archive through the view model
 * and then sends the resulting file list to the recognizer. Pressing back opens a dialog that
 * either deletes the working files and restarts capture, or goes to the home screen.
 */
package com.cf.scan.modules.garririo.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.storage.PrefsStore
import app.file.FileUtils.FileHelper
import app.garririo.puzzle.PuzzleDismissListener
import app.scan.picture.util.OcrWrapper
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.basebinding.BaseBindingFragment
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.ImgFragmentPuzzleBinding
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.garririo.preview.dilalog.WaterMarkTipsDialog
import com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleVM
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R

class ImgPuzzleFragment : BaseBindingFragment<ImgFragmentPuzzleBinding, ImgPuzzleVM>() {

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = R.layout.img_fragment_puzzle

    override fun initView() {
        // selectedPictures must be set before createMergeList runs, because the merge is built
        // from it; if the argument is missing, an empty list is used.
        viewModel.selectedPictures =
            arguments?.getParcelableArrayList("arguments_data") ?: ArrayList()
        viewModel.archiveName = arguments?.getString("extra_archiveId")
        binding.titleBar.setTitle(R.string.img_processing_preview)
        binding.zoomRecyclerView.setEnableScale(true)
        viewModel.createMergeList()
    }

    override fun initParam() {
        binding.titleBar.setBackButton({
            isCleanupEnabled()
        })
        binding.rightButton.setOnClickListener {
            // The button acts as a toggle: with no watermark text it asks for input, and with text
            // present it passes null to updateWatermark to clear it.
            if (viewModel.watermarkText.get().isNullOrEmpty()) {
                val sp = PrefsStore("new_cut_shape")
                // The flag defaults to true, so the tips dialog appears instead of the input
                // dialog until something stores false under this key; this fragment never writes
                // that flag.
                if (sp.getBoolean("first_time_in_watermark", true)) {
                    val dialog = WaterMarkTipsDialog(requireContext())
                    dialog.show()
                    dialog.setOnDismissListener(PuzzleDismissListener(this@ImgPuzzleFragment))
                } else {
                    showWatermarkDialog()
                }
            } else {
                viewModel.updateWatermark(null)
            }
        }
        binding.leftButton.setOnClickListener {
            with(viewModel) {
                ImgProcessActivity.start(requireActivity(), archiveName, selectedPictures, mode = 3)
            }
        }
        viewModel.mergeFinished.observe(this, Observer {
            setLoading(it)
        })
        binding.bottomBar.setOnClickListener {
            startRecognize()
        }
    }

    private fun setLoading(isLoading: Boolean) {
    }

    private fun startRecognize() {
        val builder = AwesomeDialog.MessageBuilder(requireActivity())
        val dialog = builder.build()
        dialog.show()
        // The progress dialog is closed on both paths: a null merge result closes it straight
        // away, and a non-null result closes it inside the recognition callback, before the
        // results screen opens and this activity finishes.
        viewModel.mergePuzzleArchive {
            it?.let {
                executeRecognize(it.fileInfoList, isPrecise = true, callback = { recognizeResult, _ ->
                    dialog.dismiss()
                    OcrResultActivity.start(requireActivity(), recognizeResult)
                    requireActivity().finish()
                })
            } ?: dialog.dismiss()
        }
    }

    private fun executeRecognize(
            list: List<ResponseFileInfo>,
            isPrecise: Boolean,
            archiveId: String? = null,
            callback: (ArrayList<RecognizeResult>, Int) -> Unit
    ) {
        // The scene is picked by the ordinal of pictureMode; for example, ordinal 4 gives
        // "ocr_bankcard", while ordinals 0, 3, 6 and anything above 7 fall back to "ocr".
        // Non-precise calls always use "ocr".
        val scenes = if (isPrecise) {
            // 按拍摄模式的序号选择识别场景
            when (viewModel.pictureMode.ordinal) {
                1 -> "ocr_idcard"
                2 -> "ocr_residence"
                4 -> "ocr_bankcard"
                5 -> "ocr_bizlicense"
                7 -> "ocr_driver"
                else -> "ocr"
            }
        } else {
            "ocr"
        }
        GCoreWrapper.getInstance().cacheHelper.recognize(requireActivity(), OcrWrapper.OCRRecognizeParam(
                23, list.filterNot {
            // createPictureBean is used only as a check: any file for which it throws is dropped,
            // and the bean it builds is thrown away.
            runCatching { GCoreWrapper.getInstance().featureHelper.createPictureBean(it, Mode.PictureFrom.HOME_TAB) }
                    .exceptionOrNull() != null
        }, archiveId, false, scenes), null) { recognizeResult, type ->
            callback(
                    ArrayList(recognizeResult.filterNotNull()),
                    type
            )
        }
    }

    /**
     * 弹出「输入文本」的弹窗
     */
    fun showWatermarkDialog() {
        val builder = AwesomeBSDialog.InputBuilder(requireContext())
        builder.setTitle(requireContext().getString(R.string.img_add_water_mark_title))
        builder.hint = builder.context.resources.getString(R.string.img_input_water_mark_hint)
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        // Only text with at least one non-whitespace character reaches updateWatermark, and it is
        // passed untrimmed; input such as "   " shows a toast instead.
        builder.callback = {
            if (!it.isNullOrEmpty() && it.trim().isNotEmpty()) {
                viewModel.updateWatermark(it)
            } else {
                ToastUtils.showToast(requireContext().getString(R.string.img_input_water_mark_tip))
            }
        }
        // Both actions only dismiss the dialog, so the entered text is applied only through the
        // callback set above.
        builder.addAction(requireContext().getString(R.string.action_positive), ActionType.POSITIVE) { dialog -> dialog.dismiss() }
        builder.addAction(requireContext().getString(R.string.action_negative), ActionType.NEGATIVE) { dialog -> dialog.dismiss() }
        builder.build().show()
    }

    /**
     * 接收返回的图片列表并重新合并
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 100 and RESULT_OK replace the picture list; a missing
        // extra gives an empty list, which is then merged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.selectedPictures =
                data?.getParcelableArrayListExtra("arguments_data")
                    ?: ArrayList()
            viewModel.createMergeList()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFragmentViewDestroyed() = Unit

    /**
     * Returns true as soon as the dialog is shown, because the user's choice is handled later in
     * the action callbacks.
     */
    override fun isCleanupEnabled(): Boolean {
        CommonDialogBuilder(requireContext()).also {
            it.setTitle(getString(R.string.img_processing_hint))
            it.cancelable = true
            it.message = getString(R.string.img_processing_back_message)
            it.addAction(getString(R.string.img_processing_back), ActionType.POSITIVE) { dialog ->
                dialog.dismiss()
                // The file at pic.name is deleted only for camera captures, so pictures taken from
                // other sources keep their files; the edit path and any copy without a watermark
                // are deleted for every picture.
                viewModel.selectedPictures.forEach { pic ->
                    if (GCoreWrapper.getInstance().exportHelper
                            .pictureGetType == Mode.PictureGetType.CAMERA
                    ) {
                        FileHelper.deleteFilePath(pic.name)
                    }
                    FileHelper.deleteFilePath(pic.cutShape.editPath)
                    pic.waterMarkInfo?.noWaterMarkPath
                        ?.let { it1 -> FileHelper.deleteFilePath(it1) }
                }
                requireActivity().finish()
                // pictureMode and pictureFrom are passed on so that capture starts again with the
                // same settings.
                with(viewModel) {
                    PhotoGraphActivity.startTakePicture(requireActivity(), pictureMode, pictureFrom)
                }
            }
            it.addAction(getString(R.string.comm_back_to_home), ActionType.NEGATIVE) { dialog ->
                dialog.dismiss()
                // Unlike the other action, this one starts MainActivity without finishing the
                // current activity or deleting any files.
                MainActivity.start(requireActivity())
            }
        }.build().show()
        return true
    }

    // 数据绑定变量 id
    override fun getVariableId(): Int = 14
}
