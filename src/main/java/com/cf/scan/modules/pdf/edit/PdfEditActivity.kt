/*
 * Hosts the PDF editor screen. It opens either a list of archived files, with one page item per
 * file, or a PDF path taken from the intent, and the archive list wins when both are present.
 * initData reads the two intent extras, and initView then fills the view model's page list and
 * attaches the sticker, animation and scroll listeners. Dialogs for renaming, watermarks and
 * signatures are companion helpers that take the activity. Signatures return through
 * SignatureActivity.resultCallback, and new settings arrive under request code 256, which resets
 * watermark, signatures and stickers. The lazily built delegate holds the binding-backed state
 * those listeners share.
 */
package com.cf.scan.modules.pdf.edit

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.scan.databinding.PdfEditActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ResponseFileInfo
import app.archive.task.ArchiveLoadTask
import com.cf.scan.modules.imagepicker.ImagePickerWithResult
import com.cf.scan.modules.pdf.core.PdfSetting
import app.pdf.state.StringHolder
import app.pdf.dialog.ActionListener
import app.pdf.dialog.PdfActionBinder
import app.pdf.dialog.PdfBottomDialog
import com.cf.scan.modules.pdf.edit.dialog.PdfWatermarkInputHandler
import com.cf.scan.modules.pdf.edit.dialog.PdfWatermarkCancelAction
import com.cf.scan.modules.pdf.edit.dialog.PdfWatermarkCloseAction
import app.pdf.edit.listeners.AutoScrollListener
import app.pdf.edit.listeners.FinishClickListener
import app.pdf.edit.listeners.PageIndexAnimationListener
import app.pdf.edit.listeners.PdfPasswordObserver
import app.pdf.edit.listeners.PdfResultObserver
import app.pdf.edit.listeners.PdfStickerController
import app.pdf.edit.listeners.PdfTextEditCallback
import app.pdf.edit.listeners.SaveClickListener
import app.pdf.edit.listeners.SettingsClickListener
import app.pdf.edit.listeners.ShareClickListener
import app.pdf.edit.listeners.StickerListener
import app.pdf.edit.listeners.TitleConfirmClickListener
import app.pdf.edit.listeners.ToggleStateClickListener
import com.cf.scan.modules.pdf.edit.viewmodel.ArchiveNameHandler
import app.pdf.edit.viewmodel.PdfEditItemViewModel
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM
import app.pdf.edit.viewmodel.PdfPageAdder
import com.cf.scan.modules.pdf.edit.viewmodel.PdfPathSource
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.photograph.PictureBean
import com.cf.scan.modules.signature.SignatureActivity
import com.cf.scan.modules.signature.OpenAlbumSignatureCallback
import app.scan.vip.gate.TalroTorGate
import app.stats.PdfEvent
import com.cmcm.notemaster.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import infoc.report.InfocUtils
import kotlin.jvm.internal.Ref

class PdfEditActivity : BaseBindingActivity<PdfEditActivityBinding, PdfEditVM>() {
    /**
     * Set only in initData from the "extra_archive_target_bean" extra. A non-empty list selects
     * archive mode in initView.
     */
    private var archiveFiles: java.util.ArrayList<ResponseFileInfo>? = null
    /**
     * Set only in initData from the "extra_pdf_path" extra. It is used only when archiveFiles is
     * null or empty.
     */
    private var pdfPath: String? = null
    override fun initView() {
        // Reports the open event with the companion's shared mode byte. That value is a static, so
        // one assignment affects every instance.
        PdfEvent.report(mode, 1, 0, 0, 0, 0, 0, 0, 0, 0)
        // A zero change duration makes item change animations finish instantly, so rebinding pages
        // does not crossfade.
        delegate.binding.pageRecyclerView.itemAnimator?.changeDuration = 0
        delegate.fadeAnimation.setAnimationListener(PageIndexAnimationListener(delegate))
        delegate.binding.stickerView.setStickerItemClickListener(StickerListener(delegate))
        delegate.binding.stickerView.setStickerBoundaryTouchedListener(AutoScrollListener(delegate))
        delegate.binding.pageRecyclerView.addOnScrollListener(PdfEditScrollListener(delegate))

        val fileInfos = archiveFiles
        // The `== true` check treats both a null list and an empty list as "not archive mode".
        if (fileInfos?.isNotEmpty() == true) {
            // Editing archived files: one page item per file.
            val archiveTask = ArchiveLoadTask(fileInfos[0].fileId)
            IODispatcher.submit(archiveTask, ArchiveNameHandler(viewModel))
            // Each file gets its position in order. For three files, the items get indices 0, 1
            // and 2, because index++ passes the old value and then increments.
            var index = 0
            fileInfos.forEach {
                val pdfViewModel = PdfEditItemViewModel(viewModel, StringHolder().also { holder ->
                    holder.text = GCoreWrapper.instance.featureHelper.resolveEditedPath(it)
                }, index++)
                viewModel.pageItems.add(pdfViewModel)
            }
        } else if (pdfPath != null) {
            // Editing an existing PDF: read its pages in the background and add them on the main thread.
            val path = pdfPath!!
            viewModel.showDialogEvent()
            // The title shows the PDF file name without its suffix.
            viewModel.fileName.set(InfocUtils.getFileNameWithoutSuffix(File(path)))
            // This is a mutable counter shared with PdfPageAdder, so each page emitted on the main
            // thread can receive the next index.
            val pageIndex = Ref.IntRef()
            pageIndex.element = 0
            // PdfPathSource runs on an IO thread, and PdfPageAdder runs on the main thread for
            // each emitted item. No subscriber callbacks are passed, so all work happens in
            // doOnNext.
            Observable.create(PdfPathSource(viewModel, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(PdfPageAdder(viewModel, pageIndex))
                .subscribe()
        }

    }

    override fun initData() {
        // initView checks these fields, so it must run after this method. Otherwise both fields
        // are still null and no pages load.
        archiveFiles = intent.getParcelableArrayListExtra("extra_archive_target_bean")
        pdfPath = intent.getStringExtra("extra_pdf_path")
    }

    override fun getLayoutId(bundle: Bundle?) = R.layout.pdf_edit_activity

    // Data-binding variable id.
    override fun getVariableId() = 14

    override fun initParam() {
        // Each click listener is given the activity itself and does its work through it.
        binding.backContainer.setOnClickListener(FinishClickListener(this))

        binding.saveContainer.setOnClickListener(SaveClickListener(this))
        binding.actionContainer.setOnClickListener(ToggleStateClickListener(this))
        binding.toolbarContainer.setOnClickListener(ShareClickListener(this))
        binding.bottomContainer.setOnClickListener {
            // Reports export action 3 before the permission gate runs, so the report is sent even
            // when export is not allowed.
            viewModel.reportExport(3)
            // The export runs only inside the gate's callback. A null extra becomes an empty
            // string, and the width is the recycler view's measured width at the moment of the
            // click.
            TalroTorGate().checkPermission(this@PdfEditActivity) { _, extra ->
                viewModel.executeExport(false, binding.pageRecyclerView.measuredWidth, extra ?: "")
            }
        }
        binding.bubbleText.setOnClickListener(SettingsClickListener(this))

        // The observers are bound to this activity's lifecycle, so events are delivered only while
        // it is active.
        viewModel.exportPathEvent.observe(this, PdfPasswordObserver<String>(this))
        viewModel.shareEvent.observe(this, PdfResultObserver<Pair<String, String>>(this))
        binding.titleText.setOnClickListener(TitleConfirmClickListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 11 is the one showSignatureDialog passes to PhotoGraphActivity when the
        // camera option is chosen.
        if (RESULT_OK == resultCode && 11 == requestCode) {
            // A signature photo was taken: open it in the signature editor.
            viewModel.defaultMode = 3
            val oriImagePath =
                data?.getParcelableExtra<PictureBean>("extra_result_data")?.name!!
            // The static callback is set before the editor starts, so the bitmap it returns is
            // added as a sticker through applySignature.
            SignatureActivity.resultCallback = { applySignature(this, it) }
            val intent = Intent(this, SignatureActivity::class.java).also {
                it.putExtra("extra_ori_pic_path", oriImagePath)
            }
            startActivity(intent)

        } else if (RESULT_OK == resultCode && 256 == requestCode) {
            // New settings came back: drop watermark, signatures and stickers and rebuild the pages.
            val pdfSetting = data?.getParcelableExtra<PdfSetting?>("previous_setting") ?: return

            viewModel.watermark = ""
            // The flags are cleared on the incoming setting before it replaces the old one,
            // matching the watermark and stickers that are removed here.
            pdfSetting.hasWatermarkText = false
            pdfSetting.hasSignature = false
            viewModel.pageItems.forEach {
                it.stickers.clear()
            }
            viewModel.config.pdfSetting = pdfSetting
            viewModel.password.set(pdfSetting.encryptPwd)
            // pageSize is derived from config.pdfSetting, so the setting must be assigned first.
            // Reassigning the adapter then rebinds every page at the new size.
            viewModel.pageSize = viewModel.computePageSize()
            binding.pageRecyclerView.adapter = viewModel.adapter

            // Clearing the bank and invalidating makes the sticker overlay redraw with no
            // stickers.
            binding.stickerView.apply {
                bank.clear()
                invalidate()
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportExport(4)
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.autoScrollAnim?.cancel()
        delegate.fadeAnimation.cancel()
        // Removes any pending hide-page-index runnable from this view, so it cannot run after the
        // activity is destroyed.
        delegate.binding.fileNameText.removeCallbacks(delegate.hidePageIndexRunnable)
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Reported by initView. Being in the companion, this value is shared by all instances.
         */
        var mode: Byte = 1
        fun showRenameDialog(activity: PdfEditActivity) {
            val dialog = AwesomeBSDialog.InputBuilder(activity).also {
                it.setTitle(activity.getString(R.string.tabfile_rename))
                it.setText(activity.binding.titleText.text.toString())
                it.hint = activity.getString(R.string.rename_holder)
                // A null result is ignored. A blank name shows a toast and keeps the old name, and
                // any other name is trimmed before it is stored.
                it.callback = callback@{ path ->
                    if (path == null) return@callback
                    if (path.isBlank()) {
                        Toast.makeText(activity, "文件名不能为空", Toast.LENGTH_SHORT).show()
                    } else {
                        activity.viewModel.fileName.set(
                            path.trim()
                        )
                    }
                }
                // Both buttons only dismiss the dialog, and the name itself is applied through the
                // callback above.
                it.addAction(
                    activity.getString(R.string.common_cancel), ActionType.NEGATIVE
                ) { dialog ->
                    dialog.dismiss()
                }
                it.addAction(
                    activity.getString(R.string.common_confirm), ActionType.POSITIVE
                ) { dialog ->
                    dialog.dismiss()
                }
            }.build()
            dialog.show()
        }

        fun showWatermarkDialog(activity: PdfEditActivity, archiveName: String?) {
            val actionBinder = PdfActionBinder(
                activity,
                PdfTextEditCallback(activity)
            )
            // A non-null, non-empty name means a watermark already exists, so a sheet with modify
            // and delete options is shown. Otherwise a text input dialog asks for a new watermark.
            val alert = if (archiveName?.isEmpty() == false) {
                PdfBottomDialog(
                    actionBinder.context,
                    actionBinder.listener
                ).show(
                    PdfBottomDialog.PdfBottomData(
                        actionBinder.context.getString(R.string.pdf_watermark),
                        R.drawable.pdf_modification_sign,
                        actionBinder.context.getString(R.string.pdf_modification_sign),
                        R.drawable.tabfile_delete,
                        actionBinder.context.getString(R.string.pdf_delete_sign)
                    )
                )
            } else {
                AwesomeBSDialog.InputBuilder(actionBinder.context).also {
                    it.setTitle(actionBinder.context.getString(R.string.pdf_add_water_mark_title))
                    it.hint = actionBinder.context.getString(R.string.img_input_water_mark_hint)
                    // In this branch archiveName is null or empty, so the input always starts
                    // empty.
                    it.inputText = archiveName ?: ""
                    it.setInputType(InputType.TYPE_CLASS_TEXT)
                    it.callback = PdfWatermarkInputHandler(actionBinder)
                    it.addAction(
                        actionBinder.context.getString(R.string.action_positive), ActionType.POSITIVE,
                        PdfWatermarkCloseAction
                    )
                    it.addAction(
                        actionBinder.context.getString(R.string.action_negative), ActionType.NEGATIVE,
                        PdfWatermarkCancelAction
                    )
                }.build()
            }

            alert.show()
        }

        /**
         * Stores the watermark text and sets hasWatermarkText from whether it is non-empty. An
         * empty string turns the flag off.
         */
        fun setArchiveName(activity: PdfEditActivity, path: String) {
            activity.viewModel.let {
                it.watermark = path
                it.config.pdfSetting.hasWatermarkText = path.isNotEmpty()
            }
        }

        /**
         * Marks the setting as signed and adds the bitmap to the sticker view as an image sticker.
         */
        fun applySignature(activity: PdfEditActivity, bitmap: Bitmap) {
            activity.viewModel.config.pdfSetting.hasSignature = true
            activity.binding.stickerView.addBitImage(bitmap)
        }

        fun showSignatureDialog(activity: PdfEditActivity) {
            val alert = PdfBottomDialog(activity, object : ActionListener {
                override fun setIconRes(index: Int) {
                    // Index 0 is the album option, and any other index is the camera option.
                    if (index == 0) {
                        // The callback is registered before the picker opens, so the signature
                        // editor reached from the album path can hand its bitmap back.
                        SignatureActivity.resultCallback = {
                            activity.viewModel.defaultMode = 1
                            applySignature(activity, it)
                        }
                        ImagePickerWithResult.prepareLaunch(
                            activity,
                            OpenAlbumSignatureCallback(activity)
                        ).let {
                            // The picker is limited to exactly one image from the album, with no
                            // camera and with cropping enabled.
                            it.config.enableCamera = false
                            it.config.enableMultiSelect = false
                            it.config.enableCrop = true
                            it.setSelectLimit(1, 1)
                            it.launch()
                        }

                    } else {
                        // The result arrives in onActivityResult under request code 11.
                        PhotoGraphActivity.startTakePicture(
                            activity,
                            Mode.PictureMode.PDF_SIGNATURE,
                            requestId = 11
                        )
                    }
                }

                // The signature dialog has no text input.
                override fun setTitle(text: String) {

                }
            }).show(
                PdfBottomDialog.PdfBottomData(
                    activity.getString(R.string.common_signature),
                    R.drawable.camera_scan_album,
                    activity.getString(R.string.pdf_input_signature_from_album),
                    R.drawable.pdf_add_signature_from_camera,
                    activity.getString(R.string.pdf_input_signature_from_camera),
                )
            )
            alert.show()
        }

        /**
         * Sends the file list under the archive extra, which initView then treats as one page per
         * file.
         */
        fun startArchiveEditor(activity: Context, data: ArrayList<ResponseFileInfo>) {
            val intent = Intent(activity, PdfEditActivity::class.java).also {
                it.putParcelableArrayListExtra("extra_archive_target_bean", data)
            }
            activity.startActivity(intent)
        }

        /**
         * Sends only the path extra, which initView opens as an existing PDF when no archive list
         * is present.
         */
        fun startPdfEditor(context: Context, pdfPath: String) {
            val intent = Intent(context, PdfEditActivity::class.java).also {
                it.putExtra("extra_pdf_path", pdfPath)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Built on first access from the binding, so it must not be read before the binding exists.
     * The listeners in initView and the cleanup in onDestroy all share this one instance.
     */
    val delegate: PdfStickerController by lazy {
        PdfStickerController(binding)
    }

}
