/*
 * Extends the OCR preview screen with a save flow and lets the caller hide the recognize button.
 * Both buttons share one ClickHandler class, which is told apart by an integer action: 0 starts
 * recognition inherited from PreviewOcr and 1 runs the save flow. Saving first turns micro-adjust
 * mode off. For the listed picture modes with more than five images, it then passes through a VIP
 * permission gate; in every other case it saves directly. saveDocument either archives the images
 * and sends the outcome to handleArchiveResult, or builds a cover and posts an empty result event,
 * and each path finishes the hosting activity.
 */
package com.cf.scan.modules.garririo.edit.ui.previewmode

import android.app.Activity
import android.content.Intent
import android.view.View
import app.event.EventBusHelper
import app.archive.task.ArchiveTask
import app.scan.vip.gate.NonCertSaveGate
import app.scan.vip.gate.VipGate
import app.util2.ToastUtils
import com.cf.scan.common.Mode.PictureMode
import com.cf.scan.modules.archive.ArchiveActivity
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse

class PreviewDef(val ocrHidden: Boolean) : PreviewOcr() {



    override fun bindListeners() {
        super.bindListeners()
        // super.bindListeners() runs first and makes the OCR button visible, so hiding it here
        // takes precedence on this screen.
        binding.imgTxtOcr.visibility = View.GONE
        binding.ocrTxtRecognize.visibility = if(ocrHidden){View.GONE}else{View.VISIBLE}
        binding.imgTxtSave.visibility = View.VISIBLE
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        // These action codes must match the branches of ClickHandler.onClick.
        binding.ocrTxtRecognize.setOnClickListener (ClickHandler(0, this))
        binding.imgTxtSave.setOnClickListener (ClickHandler(1, this))
    }

    /**
     * The target is stored as Any and cast to PreviewDef only when clicked, so it must be a
     * PreviewDef for either action to work.
     */
    class ClickHandler(private val action: Int, private val target: Any) : View.OnClickListener {

        override fun onClick(view: View) {
            when (action) {
                0 -> (target as PreviewDef).checkAndRecognize()
                1 -> onSaveClick(target as PreviewDef)
                else -> throw NullPointerException()
            }
        }
    }


    companion object {
        /**
         * 保存按钮点击处理
         */
        @JvmStatic
        fun onSaveClick(def:PreviewDef) {
            def.setMicroAdjustMode(false)

            // Example: FILE_SCAN with 6 images goes through the gate, and FILE_SCAN with 5 images
            // saves directly. A mode missing from this list saves directly whatever the image
            // count.
            val pictureMode:PictureMode = def.parentVM.pictureMode
            if (listOf(
                    PictureMode.FILE_SCAN,
                    PictureMode.SMALL_TICKET,
                    PictureMode.BUSINESS_CARD,
                    PictureMode.PHOTO_MOVIE_TICKET,
                    PictureMode.STAFF_INFO,
                    PictureMode.CONTRACT,
                    PictureMode.DESIGN,
                    PictureMode.BRAINSTORMING,
                    PictureMode.TEACHING,
                    PictureMode.NOTES,
                    PictureMode.BLACKBOARD,
                    PictureMode.CERTIFICATE,
                    PictureMode.ART_PAINTING,
                    PictureMode.DIARY_DRAFT,
                    PictureMode.DRIVER_LICENSE
                ).contains(pictureMode) && def.parentVM.imageList.size > 5) {
                //保存鉴真拦截
                val noCertificateSave = NonCertSaveGate()
                // The save starts only from inside the gate's callback, and complete() is called
                // on the gate after saveWithoutCheck returns.
                VipGate.checkPermission(noCertificateSave, def.context as Activity) { _: PermissionResponse, _: String? ->
                    saveWithoutCheck(def)
                    noCertificateSave.complete()
                }
            } else {
                saveWithoutCheck(def)
            }
        }

        @JvmStatic
        private fun saveWithoutCheck(def:PreviewDef) {
            def.saveDocument()
        }

        /**
         * 处理归档结果
         */
        private fun handleArchiveResult(def:PreviewDef, position: Int, result: ArchiveTask.ArchiveResult) {
            // Position codes: 0 shows a failure toast, 1 opens ArchiveActivity, 2 opens
            // DocumentActivity, and 3 only finishes. Any other value does nothing beyond the
            // dialog dismissal already done by the caller.
            when (position) {
                0 -> {
                    ToastUtils.showToast("Archive Failed")
                }
                1 -> {
                    // Position 1 needs a non-null response, a non-null archiveId and at least one
                    // file info; otherwise the !! or first() call throws.
                    val rsp = result.response!!
                    val fileInfo = rsp.fileInfoList.first()
                    val activity = def.requireActivity()
                    val id = rsp.archiveId!!
                    val pictureMode = def.parentVM.pictureMode
                    val intent = Intent(activity, ArchiveActivity::class.java)
                    intent.putExtra("extra_archive_target_id", id)
                    intent.putExtra("extra_archive_target_bean_id", fileInfo)
                    intent.putExtra("extra_pic_mode", pictureMode)
                    activity.startActivity(intent)
                    // The processing activity is finished after the next screen is started, so the
                    // user leaves the edit flow.
                    def.processActivity.finish()
                }
                2 -> {
                    DocumentActivity.startDocumentActivity(
                        def.processActivity,
                        result.response!!,
                        0,
                        def.parentVM.pictureMode
                    )
                    def.processActivity.finish()
                }
                3 -> {
                    def.processActivity.finish()
                }
            }
        }
    }




    /**
     * 保存到文件
     */
    fun saveDocument() {
        // Filter stats are reported before either save branch runs.
        parentVM.reportFilterStats()

        loadingDialog.show()
        // With isUpdate (the default), the images are archived and the result is routed. Otherwise a cover is
        // made and an empty result event is posted.
        if (parentVM.isUpdate) {
            viewMode.saveToArchive(
                parentVM.imageList,
                parentVM.archivePath
            ) { position: Int, result: ArchiveTask.ArchiveResult ->
                loadingDialog.dismiss()
                // this@PreviewDef is needed because the routing helper lives in the companion and
                // takes the fragment explicitly.
                handleArchiveResult(this@PreviewDef, position, result)

            }

        } else {
            viewMode.executePicToCover(
                parentVM.imageList
            ) {
                // An empty list is posted under this key. The dialog is dismissed and the activity
                // finished only after the cover step calls back.
                EventBusHelper.postEvent("img_processing_result_for_doc_edit", ArrayList<Any?>())
                loadingDialog.dismiss()
                processActivity.finish()
            }
        }
    }

    override fun onFragmentViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
