/*
 * Shows the list of saved Excel recognition records. onCreate inflates the data-binding layout,
 * attaches an ExcelOcrRecordVM and its lifecycle owner, and sets up the title bar and a fixed
 * breadcrumb bar. It then asks the view model to load records, handing it a RecordItemCallback
 * built on this activity. The companion helpers are exposed to Java through @JvmStatic: one opens
 * the preview screen for a file id and name, the other finishes a given activity.
 */
package com.cf.scan.modules.excelocr.excelocrrecord

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.ExcelOcrRecordActivityBinding
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity
import com.cmcm.notemaster.R
import app.main.scanner.feature.excelocr.record.RecordClickListener
import app.main.scanner.feature.excelocr.record.RecordItemCallback

class ExcelOcrRecordActivity : BaseActivity() {

    lateinit var viewBinding: ExcelOcrRecordActivityBinding
    lateinit var curVM: ExcelOcrRecordVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ExcelOcrRecordActivityBinding.inflate(LayoutInflater.from(this))
        curVM = ViewModelProviders.of(this).get(ExcelOcrRecordVM::class.java)
        viewBinding.setViewModel(curVM)
        // The lifecycle owner lets the binding follow lifecycle-aware values that the layout
        // reads.
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)

        with(viewBinding.titleBar) {
            setTitle(R.string.excel_ocr_record)
            setBackButton(RecordClickListener(this@ExcelOcrRecordActivity), R.drawable.common_icon_back)
        }
        // The path segments are constant (a device-storage label, then "Scan", then "excel") and
        // do not depend on any record.
        viewBinding.slideBar.setData(arrayListOf(
            resources.getString(R.string.common_device_storage), "Scan", "excel"
        ))
        // Clicks on segments are turned off, so the bar only shows where records are kept.
        viewBinding.slideBar.allowItemClick = false

        // Runs after the binding holds curVM, so items loaded later show up in the bound list.
        curVM.initData(RecordItemCallback(this))
    }

    /**
     * Ends the screen directly, bypassing the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        @JvmStatic
        fun openPreview(activity: ExcelOcrRecordActivity, fileId: String, fileName: String) {
            ExcelOcrPreviewActivity.startWebActivity(activity, fileId, fileName, false)
        }

        @JvmStatic
        fun finishActivity(activity: ExcelOcrRecordActivity) {
            activity.finish()
        }
    }
}
