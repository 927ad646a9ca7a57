/*
 * Shows an OCR preview pager with one page per document received in the intent, and applies
 * toolbar actions to the selected page: rotate, edit, recognize text, export a PDF, save to the
 * album and delete. The adapter, the page callback, the click handlers and the bus observers all
 * share documentList and currentPosition, so each action works on whichever document
 * currentPosition points at. pagerFragments maps adapter positions to created fragments, which
 * lets rotation reach the image view on screen. The ViewModel's ready flag records that something
 * changed, and onBackPressed checks it before posting a result event.
 */
package com.cf.scan.modules.garririo.ocrpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.TitleBar
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.databinding.OcrActivityPreviewBinding
import app.event.EventBusHelper
import app.scan.picture.util.OcrWrapper
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.garririo.ocrpreview.viewmodel.OcrPreviewVM
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.photograph.PictureBean
import app.scan.vip.gate.OcrGate
import app.share.export.ArchivePdfExport
import com.cf.scan.share.action.ArchiveSave2Album
import com.cf.scan.stat.StatReporter
import com.cmcm.notemaster.R
import app.event.LiveDataBus
import unnamed.OcrPreviewClickListener
import unnamed.OcrPreviewFinishObserver

/**
 * OCR预览页面
 */
class OcrPreviewActivity : BaseActivity(), View.OnClickListener {

    /**
     * Documents shown by the pager; after onCreate only entries with a non-empty file path remain,
     * and deletion and the bus observers change it in place.
     */
    private var documentList: ArrayList<DocumentBean>? = null

    /**
     * Archive id read from the intent and passed on to ImgProcessActivity when editing.
     */
    private lateinit var archiveId: String

    /**
     * Index of the selected page; getCurrentDocument returns null when it is not below
     * documentList size.
     */
    private var currentPosition: Int = 0

    private val curViewModel by lazy { ViewModelProviders.of(this@OcrPreviewActivity).get(OcrPreviewVM::class.java) }

    private val binding by lazy { OcrActivityPreviewBinding.inflate(LayoutInflater.from(this@OcrPreviewActivity)) }

    /**
     * Filled as FragmentStateAdapter creates pages; rotation looks its fragment up here, so if the
     * page at currentPosition was never created the rotate click does nothing.
     */
    val pagerFragments = HashMap<Int, OcrPreviewPagerFragment>()

    /**
     * Lazy, so the dialog is only built the first time rotation or deletion needs it.
     */
    private val loadingDialog: AwesomeDialog by lazy {
        AwesomeDialog.MessageBuilder(this@OcrPreviewActivity)
                .setMessage(getString(R.string.common_processing))
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatReporter.report(3, 1)
        binding.setViewModel(curViewModel)
        setContentView(binding.root)
        documentList = intent.getParcelableArrayListExtra("extra_list")
        currentPosition = intent.getIntExtra("extra_position", 0)
        archiveId = intent.getStringExtra("extra_archiveId")

        // Keeps only documents with a file path; a list of three where one path is empty gives two
        // pages titled "1/2" and "2/2".
        documentList = documentList?.filter { it.fileInfo.path.isNotEmpty() } as ArrayList<DocumentBean>

        // finish() only schedules closing, so the setup below still runs, with an adapter of zero
        // items.
        if (documentList!!.isEmpty()) {
            finish()
        }
        binding.imgViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val documentBean = documentList!![position]
                val pagerFragment = OcrPreviewPagerFragment()
                val bundle = Bundle()
                bundle.putParcelable("arguments_data", documentBean)
                bundle.putInt("arguments_position", position)
                pagerFragment.arguments = bundle
                // Records the fragment under its position so onClick can reach its binding later.
                pagerFragments[position] = pagerFragment
                return pagerFragment
            }

            override fun getItemCount(): Int {
                return documentList?.size ?: 0
            }

            // Ids come from each bean's hashCode, so a bean replaced by a camera or processing
            // result gets a new id and ViewPager2 rebuilds that page on notifyDataSetChanged.
            override fun getItemId(position: Int): Long {
                return documentList!![position].hashCode().toLong()
            }

            // Must agree with getItemId so the adapter can drop fragments whose bean is no longer
            // in the list, for example after a deletion.
            override fun containsItem(itemId: Long): Boolean {
                return documentList?.any { it.hashCode().toLong() == itemId } ?: false
            }
        }
        binding.imgViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The title is one-based: position 0 of 4 documents shows "1/4".
                binding.titleBar.setTitle("${position + 1}/${documentList!!.size}")
                currentPosition = position
                // The loading flag mirrors whether the newly selected document already has OCR
                // results; no document gives false.
                curViewModel.loading.set(getCurrentDocument()?.ocrFinish ?: false)
            }
        })
        binding.imgViewpager.setCurrentItem(currentPosition, false)
        binding.titleBar.setBackButton(OcrPreviewClickListener(0, this))
        // The click lambda is empty; the delete entry is wired through setMoreListener below.
        binding.titleBar.setMoreButton({ }, R.drawable.icon_doc_edit_share)
        //菜单栏点击监听
        binding.titleBar.setMoreListener(
                arrayListOf(TitleBar.MoreItem(R.drawable.tabfile_delete, getString(R.string.common_delete))),
                object : TitleBar.OnItemClickListener {

                    override fun onItemClick(position: Int) {
                        // The menu holds a single delete item, so only index 0 is handled.
                        if (position == 0) {
                            showDeleteDialog(this@OcrPreviewActivity)
                        }
                    }

                    override fun onDissmiss(position: Int) {

                    }
                })

        //点击事件
        binding.ocrTxtRotation.setOnClickListener(this)
        binding.ocrTxtEdit.setOnClickListener(this)
        binding.ocrTxtRecognize.setOnClickListener(this)
        binding.tvPdfPreview.setOnClickListener(OcrPreviewClickListener(1, this))
        binding.tvSaveToAlbum.setOnClickListener(this)

        //监听拍照和图片处理返回的结果
        LiveDataBus.get("camera_result_for_doc_edit", List::class.java).observe(this@OcrPreviewActivity,
                Observer<List<*>> { result ->
                    if (result != null) {
                        result.forEach {
                            // Every element overwrites the document at currentPosition, so if
                            // several arrive only the last stays there.
                            documentList!![currentPosition] = it as DocumentBean
                            binding.imgViewpager.adapter!!.notifyDataSetChanged()
                        }
                    }
                })
        // Besides the replacement done above, each channel also gets an OcrPreviewFinishObserver,
        // built with 0 for the camera key and 1 for the image-processing key.
        LiveDataBus.get("camera_result_for_doc_edit", List::class.java).observe(this, OcrPreviewFinishObserver<Any>(0, this))
        LiveDataBus.get("img_processing_result_for_doc_edit", List::class.java).observe(this, OcrPreviewFinishObserver<Any>(1, this))
        LiveDataBus.get("img_processing_result_for_doc_edit", List::class.java).observe(this@OcrPreviewActivity,
                Observer<List<*>> { result ->
                    if (result != null) {
                        result.forEach {
                            documentList!![currentPosition] = it as DocumentBean
                            binding.imgViewpager.adapter!!.notifyDataSetChanged()
                        }
                    }
                })
    }

    override fun onBackPressed() {
        // ready is set by rotation, recognition and deletion; only then is an event posted, and it
        // carries an empty list.
        if (curViewModel.ready) {   //有改动时发送结果事件
            val result = arrayListOf<DocumentBean>()
            EventBusHelper.post("img_processing_result_for_doc_edit", result)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment references so they do not outlive the activity.
        pagerFragments.clear()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ocr_txt_rotation -> {
                StatReporter.report(3, 8)
                val pagerFragment = pagerFragments[currentPosition] ?: return
                val documentBean = getCurrentDocument() ?: return
                // Ignores the tap while the previous rotation animation is still running, so rapid
                // taps do not stack on the view.
                if (pagerFragment.binding.ocrIvContent.isMatrixAnimating) return
                curViewModel.ready = true
                // Builds a PictureBean from the current file so the rotation can be recorded on
                // its cut shape.
                val pb = arrayListOf<PictureBean>(
                        GCoreWrapper.instance.pictureFeatureHelper.createPictureBean(documentBean.fileInfo,
                                GCoreWrapper.instance.exportHelper.pictureFrom))

                // 旋转瓦片图
                pagerFragment.binding.ocrIvContent.addImageRotation(90, true)

                pb.forEach {
                    // Keeps rotation within 0 to 359: 270 plus 90 gives 360, which becomes 0.
                    it.cutShape.rotation += 90
                    it.cutShape.rotation %= 360
                }

                // The ViewModel applies the rotated bean and is handed the loading dialog to show
                // while it works.
                curViewModel.changeEditBmp(pb[0], this@OcrPreviewActivity.loadingDialog)
            }
            R.id.ocr_txt_recognize -> {
                val documentBean = getCurrentDocument()
                // When OCR already finished for this document, the stored text is shown instead of
                // recognizing again.
                if (documentBean != null && documentBean.ocrFinish) {
                    //显示OCR结果
                    val arrayResult = arrayListOf<RecognizeResult>(
                            RecognizeResult(
                                    documentBean.fileInfo,
                                    documentBean.ocrResult,
                                    documentBean.ocrResultBeforeTypeSet,
                                    "")
                    )
                    //过滤空内容
                    val tmpResult = arrayListOf<RecognizeResult>()
                    arrayResult.forEach {
                        // Entries need both a file path and recognized text; if the stored text is
                        // empty, nothing opens.
                        if (it.fileInfo.path.isNotEmpty() && it.recognizeResult.isNotEmpty()) {
                            tmpResult.add(it)
                        }
                    }
                    if (tmpResult.isNotEmpty()) {
                        OcrResultActivity.start(this@OcrPreviewActivity, tmpResult)
                    }
                } else {
                    //开始OCR
                    StatReporter.report(3, 7)
                    // Holds only the current document's file, so the list has at most one entry
                    // and the size check passed to OcrGate is false.
                    val fileInfos = getFileInfosOf(this@OcrPreviewActivity)
                    OcrGate(fileInfos.size > 1).checkPermission(this@OcrPreviewActivity, false) { _, langId ->
                        if (isFinishing) {
                            return@checkPermission
                        }
                        GCoreWrapper.instance.cacheHelper.recognize(this@OcrPreviewActivity,
                                OcrWrapper.OCRRecognizeParam(
                                        15,
                                        fileInfos,
                                        langId
                                ), null) { results, taskId ->
                            val result = results.filterNotNull()
                            // Null results are removed first; if none remain, nothing is shown or
                            // stored.
                            if (result.isNotEmpty()) {
                                curViewModel.ready = true
                                // loading is set to true because the current document now has OCR
                                // results, matching what onPageSelected sets.
                                curViewModel.loading.set(true)
                                //显示OCR结果
                                OcrResultActivity.start(this@OcrPreviewActivity, ArrayList(result))
                                // Only the first result is copied back, into the document that was
                                // current when recognition started.
                                val result = result[0]
                                // If no document was current when the click happened, results are
                                // shown but not stored anywhere.
                                documentBean?.let {
                                    it.also { documentBean ->
                                        documentBean.ocrResult = result.recognizeResult
                                        documentBean.ocrResultBeforeTypeSet = result.recognizeResultBeforeTypeset
                                        documentBean.docDownloadUrl = result.docDownloadUrl
                                        documentBean.ocrFinish = true
                                    }
                                    // Refreshes the pages so they pick up the new OCR fields.
                                    binding.imgViewpager.adapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            R.id.ocr_txt_edit -> {
                StatReporter.report(3, 3)
                // Opens the editor with the current file converted to a single PictureBean; with
                // no current document the list is empty.
                ImgProcessActivity.start(this@OcrPreviewActivity, archiveId, getFileInfosOf(this@OcrPreviewActivity).map {
                    GCoreWrapper.instance.pictureFeatureHelper
                            .createPictureBean(it,
                                    GCoreWrapper.instance.exportHelper.pictureFrom)
                } as ArrayList<PictureBean>, false)
            }
            //预览PDF
            R.id.tv_pdf_preview -> {
                StatReporter.report(3, 6)
                // Without a current file the export is skipped.
                if (getFileInfosOf(this@OcrPreviewActivity).isEmpty()) return
                PdfEditActivity.mode = 2
                ArchivePdfExport().perform(this@OcrPreviewActivity, getFileInfosOf(this@OcrPreviewActivity))
            }
            //保存到相册
            R.id.tv_save_to_album -> {
                StatReporter.report(3, 5)
                // Without a current file the save is skipped.
                if (getFileInfosOf(this@OcrPreviewActivity).isEmpty()) return
                ArchiveSave2Album(3)
                        .perform(this@OcrPreviewActivity, getFileInfosOf(this@OcrPreviewActivity))
            }
        }
    }

    /**
     * 删除ocr预览生成结果
     */
    private fun deleteItem(activity: OcrPreviewActivity) {
        StatReporter.report(3, 4)
        // The dialog appears before the lookup and is dismissed right away if there is no current
        // document.
        loadingDialog.show()
        curViewModel.ready = true
        val docBean = activity.getCurrentDocument() ?: run {
            loadingDialog.dismiss()
            return
        }
        // The list is updated only inside the ViewModel's completion callback, after its removal
        // work.
        activity.curViewModel.remove(docBean) {
            // Removes the entry at currentPosition as read when the callback runs.
            activity.documentList?.removeAt(activity.currentPosition)  //更新文档列表
            if (activity.documentList!!.size > 0) {
                activity.binding.imgViewpager.adapter!!.notifyDataSetChanged()
                // After deleting, the pager jumps back to the first page rather than a neighbour:
                // deleting page 3 of 4 leaves the title "1/3".
                activity.currentPosition = 0
                activity.binding.imgViewpager.setCurrentItem(activity.currentPosition, true)
                binding.titleBar.setTitle("${activity.currentPosition + 1}/${activity.documentList!!.size}")
            } else {
                // Removing the last document leaves through onBackPressed, and since ready is now
                // true the result event is posted first.
                activity.onBackPressed()
            }
            if (loadingDialog.isShowing) {
                loadingDialog.hide()
            }
        }
    }

    /**
     * Shows a confirmation dialog; only the confirm button leads to deleteItem, and cancel just
     * closes it.
     */
    fun showDeleteDialog(activity: OcrPreviewActivity) {
        val callback: (Boolean) -> Unit = { doDelOperation: Boolean ->
            if (doDelOperation) {
                deleteItem(activity)
            }
        }

        CommonDialogBuilder(activity).setTitle(activity.getString(R.string.common_tip))
                .setMessage(activity.getString(R.string.tabfile_confirm_delete))
                .addButton(activity.getString(R.string.common_confirm), ActionType.POSITIVE) { dialog ->
                    dialog.dismiss()
                    callback(true)
                }
                .addButton(activity.getString(R.string.common_cancel), ActionType.NEGATIVE) { dialog ->
                    dialog.dismiss()
                    callback(false)
                }.build().show()
    }

    /**
     * Public entry point that returns the given activity's current file list.
     */
    fun getFileInfosOf(activity: OcrPreviewActivity): ArrayList<ResponseFileInfo> {
        return activity.getCurrentFileInfos()
    }

    /**
     * Returns at most one file, and an empty list when currentPosition is past the end.
     */
    private fun getCurrentFileInfos(): ArrayList<ResponseFileInfo> {
        val list = arrayListOf<ResponseFileInfo>()
        if (currentPosition >= documentList!!.size) return list
        getCurrentDocument()?.let { list.add(it.fileInfo) }
        return list
    }

    /**
     * Returns null for a null or empty list or a position past the end, so callers can bail out
     * with ?: return.
     */
    private fun getCurrentDocument(): DocumentBean? {
        if (documentList.isNullOrEmpty()) return null
        if (currentPosition < documentList!!.size) {
            return documentList!![currentPosition]
        }
        return null
    }

}
