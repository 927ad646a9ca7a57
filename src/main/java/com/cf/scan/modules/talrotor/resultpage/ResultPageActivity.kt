/*
 * Shows a file conversion while it runs and its result afterward, with actions to open, share,
 * edit or jump to records. The companion start helpers put the file list, target suffix, convert
 * type, source byte, page count and scene string into intent extras, and initView reads them back
 * into ResultViewModel. initView then builds the displayed names and either converts pictures or
 * PDFs through the view model or uploads the first file for remote conversion. While waiting, a
 * Handler adds one percent per interval up to fixed stops, and onProgressChanged only moves the
 * figure forward. convertedHandle swaps the progress views for the finished views, and onDestroy
 * stops the handler and animators.
 */
package com.cf.scan.modules.talrotor.resultpage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.databinding.TalroTorResultActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.DoConvertUploadListener
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.ocr.cos.CosUploadUtil
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cmcm.notemaster.R
import app.util.ThreadUtils
import app.talrotor.resultpage.ResultProgressListener
import app.talrotor.resultpage.ResultProgressObserver
import app.scan.picture.util.ShareWrapper
import app.stats.TalroTorEvent
import app.util2.ToastUtils
import java.io.File
import unnamed.ResultPageClickListener
import java.lang.ref.SoftReference
import java.util.ArrayList

class ResultPageActivity : BaseBindingActivity<TalroTorResultActivityBinding, ResultViewModel>() {
    /**
     * Only cancelled in onDestroy; nothing in this class assigns it.
     */
    var convertingAnimator: AnimatorSet? = null
    private var mBtnAnimator: AnimatorSet? = null
    private var mBtnUpdateAnimator: AnimatorSet? = null
    /**
     * Java callers see this setter as setConvertProgress, while Kotlin code still uses the
     * property.
     */
    @set:JvmName("setConvertProgress")
    var progress = 0
    /**
     * Only read here: onPause skips the back tip when it equals 2.
     */
    var state = 1
    /**
     * Delay in milliseconds between simulated progress steps.
     */
    private var progressInterval = 900L
    /**
     * Every message runs updateProgress, which schedules the next one, so the handler drives a
     * self-repeating tick on the looper of the thread that built the activity.
     */
    private var progressHandler =
        Handler(Handler.Callback {
            updateProgress()
            false
        })

    override fun initParam() {
        // Three of the actions share ResultPageClickListener, told apart by the int code; the
        // update button calls editPdf directly.
        binding.titleBar.setMoreButton(ResultPageClickListener(1, this), R.drawable.icon_doc_edit_share)
        binding.updateBtn.setOnClickListener { editPdf() }
        binding.openBtn.setOnClickListener(ResultPageClickListener(2, this))
        binding.txtGoToRecord.setOnClickListener(ResultPageClickListener(3, this))
        // The observer is tied to this activity's lifecycle, so values arrive only while it is at
        // least started.
        viewModel.progress.observe(this, ResultProgressObserver(this))
    }

    override fun initView() {
        // If the extra is absent, the view model's own convertType stays unchanged.
        intent.getSerializableExtra(CONVERT_TYPE)?.let { viewModel.convertType = it as ConvertType }
        // start always supplies this extra and FILE_ITEM, so the cast and the !! rely on launching
        // through start.
        viewModel.suffix = intent.getSerializableExtra(TARGET_DOC) as DocSuffix
        viewModel.fileItems = intent.getParcelableArrayListExtra<FileItemBean>(FILE_ITEM)!!
        // Default 1 matches the fileFrom default in start.
        viewModel.reportFlag = intent.getByteExtra(FILE_FROM, 1.toByte())
        viewModel.sourceKey = intent.getStringExtra(AD_SCENE)
        viewModel.pageIndex = intent.getIntExtra(CONVERT_SIZE, 0)
        // An empty list finishes the activity at once and starts no conversion.
        if (viewModel.fileItems.size > 0) {
            val fileNameBuilder = StringBuffer()
            // Up to three names are joined by newlines with no trailing newline, for example
            // "a\nb".
            if (viewModel.fileItems.size <= 3) {
                for (i in 0 until viewModel.fileItems.size) {
                    fileNameBuilder.append(viewModel.fileItems[i].fileFullName)
                    if (i < viewModel.fileItems.size - 1) {
                        fileNameBuilder.append("\n")
                    }
                }
            } else {
                // With more than three names, the first two are kept, index 2 becomes "..", the
                // middle ones are skipped and the last is appended. For example, five files a to e
                // give "a\nb\n..\ne" and four files a to d give "a\nb\n..\nd".
                for (i in 0 until viewModel.fileItems.size) {
                    if (i < 2) {
                        fileNameBuilder.append(viewModel.fileItems[i].fileFullName)
                        fileNameBuilder.append("\n")
                    } else if (i == 2) {
                        fileNameBuilder.append("..")
                        fileNameBuilder.append("\n")
                    } else if (i == viewModel.fileItems.size - 1) {
                        fileNameBuilder.append(viewModel.fileItems[i].fileFullName)
                    }
                }
            }

            viewModel.fileName.set(fileNameBuilder.toString())

            when (viewModel.convertType) {
                // Picture to PDF output is named from the view model's timestamp plus the target
                // suffix, not from the sources.
                ConvertType.PIC_2_PDF -> viewModel.displayName.set("PDF_${viewModel.timeStamp}.${viewModel.suffix.string}")
                ConvertType.PDF_2_PIC -> viewModel.displayName.set(viewModel.buildFileName(1))
                else -> viewModel.displayName.set(viewModel.buildFileName(0))
            }

            // PDF to picture output gets the folder icon type; every other type gets the file icon
            // for the suffix.
            binding.iconView.setImageResource(
                TalroTorHelper.getIconRes(
                    if (viewModel.convertType == ConvertType.PDF_2_PIC) FileType.FOLDER else FileType.FILE,
                    viewModel.suffix
                )
            )

            when (viewModel.convertType) {
                ConvertType.PIC_2_PDF -> viewModel.pic2pdf()
                ConvertType.PDF_2_PIC -> viewModel.pdf2pic(viewModel.pageIndex)
                else -> {
                    // Other document types are uploaded first and converted remotely
                    val convertType = viewModel.convertType
                    // postValue delivers the reset later on the main thread, through the observer
                    // set in initParam.
                    viewModel.progress.postValue(0)
                    val dataManager = viewModel.coreService.convertMgr
                    val fileFrom = viewModel.reportFlag
                    val bean = viewModel.fileItems[0]
                    val suffix = viewModel.suffix
                    val adScene = viewModel.sourceKey
                    val callback = ResultProgressListener(viewModel)
                    dataManager.priority = fileFrom
                    dataManager.convertType = convertType
                    // The manager holds the callback only through a SoftReference keyed by file
                    // path, so the callback can be cleared under memory pressure.
                    dataManager.listeners[bean.filePath] = SoftReference(callback)
                    dataManager.reportStat(RecordBean(bean), 2, fileFrom)
                    // Only the first file is uploaded; DoConvertUploadListener gets the manager,
                    // bean, suffix, scene and source to carry on after the upload.
                    CosUploadUtil.upload(
                        listOf(bean.filePath),
                        "convert",
                        adScene,
                        DoConvertUploadListener(dataManager, bean, suffix, adScene, fileFrom)
                    )
                }
            }
            // Starts the simulated tick chain for every convert type.
            updateProgress()
        } else {
            finish()
        }
    }

    /**
     * Lower or equal values are ignored, so the bar never goes backward. For example, stuck at 19,
     * a value of 40 sets 40, then updateProgress steps to 41 and resumes ticking.
     */
    fun onProgressChanged(value: Int) {
        if (value > progress) {
            progress = value
            binding.convertingView.setProgress(progress, false)
        }
        updateProgress()
    }

    // Simulated progress; it holds at fixed steps until real progress arrives
    fun updateProgress() {
        // Dropping any pending tick keeps at most one tick chain alive, even when real progress
        // also calls in.
        progressHandler.removeMessages(1)
        // Picture conversions climb to 98 and wait. Other conversions pause at 19, 29 and anything
        // from 89 up, and stay still at -1. Starting from 0, a document conversion reaches 19
        // after 18 delays of 900 ms, about 16 seconds.
        if (viewModel.isPictureConvert()) {
            if (progress == 98) return
        } else {
            if (progress == -1 || progress == 19 || progress == 29 || progress >= 89) {
                return
            }
        }
        progress++
        binding.convertingView.setProgress(progress, false)
        progressHandler.sendEmptyMessageDelayed(1, progressInterval)
    }

    fun convertedHandle() {
        binding.convertingContainer.visibility = View.GONE
        binding.convertingView.visibility = View.GONE
        binding.convertedView.visibility = View.VISIBLE
        binding.convertedView.startAnimation()
        // The finished views appear only after the 400 ms completion animation has had time to
        // play.
        ThreadUtils.postDelayed(400L) {
            binding.convertedContainer.visibility = View.VISIBLE
            binding.txtGoToRecord.visibility = View.VISIBLE
            binding.convertedView.visibility = View.GONE
            binding.ivConvertingSuccess.visibility = View.VISIBLE
            // The result container and success icon each slide up 100 px while fading in over 400
            // ms, both at once.
            val btnAnimatorY = ObjectAnimator.ofFloat(binding.convertedContainer, "translationY", 100f, 0f)
            val btnAnimatorA = ObjectAnimator.ofFloat(binding.convertedContainer, "alpha", 0f, 1f)
            mBtnAnimator = AnimatorSet()
            mBtnAnimator!!.playTogether(btnAnimatorY, btnAnimatorA)
            mBtnAnimator!!.duration = 400
            mBtnAnimator!!.start()

            val updateBtnAnimatorY = ObjectAnimator.ofFloat(binding.ivConvertingSuccess, "translationY", 100f, 0f)
            val updateBtnAnimatorA = ObjectAnimator.ofFloat(binding.ivConvertingSuccess, "alpha", 0f, 1f)
            mBtnUpdateAnimator = AnimatorSet()
            mBtnUpdateAnimator!!.playTogether(updateBtnAnimatorY, updateBtnAnimatorA)
            mBtnUpdateAnimator!!.duration = 400
            mBtnUpdateAnimator!!.start()
        }
    }

    fun openFile() {
        TalroTorHelper.openFile(this, viewModel.outputPath)
        // Size is reported in whole KiB, so 3,000,000 bytes gives 2929.
        val fileLength = viewModel.fileItems[0].fileLength
        val fileFrom = viewModel.reportFlag
        // This manager comes from GCoreWrapper's fileHelper, not the view model's coreService used
        // in initView.
        val dataManager = GCoreWrapper.get().fileHelper.convertMgr
        TalroTorEvent.reportConvert(
            dataManager.convertType.ordinal,
            7,
            fileFrom,
            (fileLength / 1024).toInt(),
            dataManager.sessionId,
            dataManager.source
        )
    }

    fun shareFile() {
        // Sharing needs a non-blank output path that exists on disk; otherwise a failure toast is
        // shown.
        if (!viewModel.outputPath.isBlank() && File(viewModel.outputPath).exists()) {
            ShareWrapper().shareFile(this, viewModel.outputPath, 8)
        } else {
            ToastUtils.showToast(R.string.share_failure)
        }
    }

    fun openDocument() {
        if (viewModel.archive != null) {
            // Opening the archive also finishes this page, so back does not return here.
            DocumentActivity.startDocumentActivity(this, viewModel.archive!!, 3)
            finish()
        } else {
            ToastUtils.showToast(R.string.pdf_derive_error)
        }
    }

    fun shareArchive() {
        if (viewModel.archive != null) {
            ShareWrapper().shareFiles(this, viewModel.archive!!.fileInfoList, 8)
        } else {
            ToastUtils.showToast(R.string.share_failure)
        }
    }

    fun editPdf() {
        PdfEditActivity.startPdfEditor(this, viewModel.outputPath)
        // Reports with the literal type code 3 and size 0, unlike openFile, which uses the
        // manager's convert type and file size.
        TalroTorEvent.reportConvert(3, 7, viewModel.reportFlag, 0)
    }

    companion object {
        /**
         * Intent extra keys written by start and read back in initView.
         */
        const val CONVERT_TYPE = "extra_convert_type"
        const val CONVERT_SIZE = "extra_convert_size"
        const val TARGET_DOC = "target_doc_suffix"
        const val FILE_ITEM = "extra_file_item"
        const val FILE_FROM = "extra_file_from"
        const val AD_SCENE = "extra_ad_scene"

        fun startFromImages(activity: Activity, imgList: ArrayList<Image>, adScene: String?) {
            val fileItems: ArrayList<FileItemBean> = ArrayList(imgList.size)
            for (bean in imgList) {
                // Each picked image becomes a FILE item, and the target is always PDF with the
                // picture to PDF type.
                fileItems.add(FileItemBean(bean.path, FileType.FILE))
            }
            // fileFrom and convertSize keep their defaults, 1 and 0.
            ResultPageActivity.start(activity, fileItems, DocSuffix.PDF, ConvertType.PIC_2_PDF, adScene = adScene)

            TalroTorEvent.reportConvert(
                ConvertType.PIC_2_PDF.ordinal,
                4,
                1.toByte(),
                0
            )
        }

        fun startFromFile(
            activity: Activity,
            bean: FileItemBean,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            adScene: String?
        ) {
            // 104857600 bytes is 100 × 1024 × 1024; larger files get a toast formatted with 100
            // and no page is opened.
            if (bean.fileLength > 104857600) {
                ToastUtils.showToast(String.format(activity.getString(R.string.convert_failed_for_too_large), 100))
                return
            }
            // The event is reported before the activity starts, with the size in KiB and the file
            // path.
            TalroTorEvent.reportConvert(
                convertType.ordinal,
                1,
                1.toByte(),
                (bean.fileLength / 1024).toInt(),
                "",
                0,
                1,
                bean.filePath
            )
            // A single file is wrapped in a one-element list, matching what initView expects.
            start(activity, arrayListOf(bean), targetDocSuffix, convertType, adScene = adScene)
        }

        fun start(
            activity: Activity,
            fileList: ArrayList<FileItemBean>,
            targetDocSuffix: DocSuffix,
            convertType: ConvertType,
            fileFrom: Byte = 1,
            convertSize: Int = 0,
            adScene: String? = null
        ) {
            val intent = Intent(activity, ResultPageActivity::class.java)
            intent.putParcelableArrayListExtra(FILE_ITEM, fileList)
            intent.putExtra(TARGET_DOC, targetDocSuffix)
            intent.putExtra(CONVERT_TYPE, convertType)
            intent.putExtra(CONVERT_SIZE, convertSize)
            intent.putExtra(FILE_FROM, fileFrom)
            // A null scene is stored as a null extra, which getStringExtra returns as null.
            intent.putExtra(AD_SCENE, adScene)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.doc_convert_result_activity
    }

    override fun getVariableId(): Int {
        return 14
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the tick chain here keeps the handler from touching the binding after destroy.
        progressHandler.removeMessages(1)
        convertingAnimator?.cancel()
        mBtnAnimator?.cancel()
        mBtnUpdateAnimator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing activity whose state is not 2 and whose progress lies from 0 to 99
        // shows the back tip. For example, leaving at 45 shows the toast, while leaving at -1 or
        // 100 does not.
        if (isFinishing && state != 2) {
            if (progress in 0..99) {
                ToastUtils.showToast(R.string.doc_convert_back_tip)
            }
        }
    }
}
