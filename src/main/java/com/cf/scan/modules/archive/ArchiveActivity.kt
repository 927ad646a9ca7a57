/*
 * Sets up an archive screen from intent extras. The selected file and its resolved title go into
 * the ViewModel, and when an archive id is present its load task is submitted to IODispatcher with
 * a callback bound to the ViewModel. The picture mode extra is kept both here and in the
 * ViewModel. Back opens DocumentActivity once an archive response exists, and otherwise behaves as
 * usual.
 */
package com.cf.scan.modules.archive

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.archive.task.ArchiveLoadTask
import app.stats.UseProcessEvent
import app.util2.AppLog
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.ArchiveActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ResponseFileInfo

class ArchiveActivity : BaseActivity() {

    lateinit var viewModel: ArchiveViewModel
    private var pictureMode: Mode.PictureMode? = null

    override fun onBackPressed() {
        // Null means no archive response has been set yet, so back falls through to the default.
        val response = viewModel.archiveResponse.value
        if (response != null) {
            // Finishing removes this screen, so back from the document screen doesn't return here.
            DocumentActivity.startDocumentActivity(this, response, 2, pictureMode)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ArchiveActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        UseProcessEvent.reportUseProcess(4, 1)
        viewModel = ViewModelProviders.of(this).get(ArchiveViewModel::class.java)

        // Only the file extra's presence gates the block, and the archive id is read only inside
        // it.
        if (intent.hasExtra("extra_archive_target_bean_id")) {
            intent.getParcelableExtra<ResponseFileInfo?>("extra_archive_target_bean_id")?.let {
                // postValue delivers the value asynchronously on the main thread, so observers see
                // it after onCreate returns.
                viewModel.selectedFile.postValue(it)

                val realTitle = GCoreWrapper.Ins.featureHelper.resolveEditedPath(it)
                viewModel.title.postValue(realTitle)
            }
            val id = intent.getStringExtra("extra_archive_target_id")
            id?.let { fileId ->
                viewModel.archiveId = fileId

                val task = ArchiveLoadTask(fileId)
                val callback = ObtainArchiveCallback(viewModel)
                IODispatcher.submit(task, callback)
            }
        } else {
            AppLog.getLogger().d("ArchiveActivity", "invalid file info")
        }
        
        // Read outside the branch, so it runs even when extras are missing; a missing extra yields
        // null.
        pictureMode = intent.getSerializableExtra("extra_pic_mode") as Mode.PictureMode?
        viewModel.pictureMode = pictureMode
    }

}
