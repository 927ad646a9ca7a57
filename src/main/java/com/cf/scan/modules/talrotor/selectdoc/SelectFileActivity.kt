/*
 * Lets the user pick files for the conversion named by the caller's ConvertType extra. The layout
 * is bound to a SelectFileVM, which loads files through its repository and gets item clicks
 * through SelectFileItemListener. PDF_MERGE turns on multi-select and shows the merge button,
 * while other types show an all-files button in the title bar instead. Back first leaves an open
 * category in the scanner before closing the screen, and the repository callbacks are cleared once
 * the screen finishes.
 */
package com.cf.scan.modules.talrotor.selectdoc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.util2.AppLog
import app.talrotor.select.PdfMergeClickListener
import app.talrotor.select.SearchTextWatcher
import app.talrotor.select.SelectFileItemListener
import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.TalroTorSelectFileActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserActivity
import com.cmcm.notemaster.R
import unnamed.SelectFileClickListener

class SelectFileActivity : BaseActivity() {

    private lateinit var viewBinding: TalroTorSelectFileActivityBinding
    lateinit var curVM: SelectFileVM
    var convertType: ConvertType = ConvertType.NONE
    private var core = GCoreWrapper.getInstance().fileHelper

    /**
     * Back goes through clearSearchOrFinish, so an open category returns to the top list instead
     * of closing the screen.
     */
    override fun onBackPressed() {
        clearSearchOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = TalroTorSelectFileActivityBinding.inflate(LayoutInflater.from(this))
        curVM = ViewModelProviders.of(this).get(SelectFileVM::class.java)
        viewBinding.viewModel = curVM
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)

        // A missing extra leaves convertType as NONE, and the cast throws if the extra holds
        // another Serializable type.
        intent.getSerializableExtra(EXTRA_CONVERT_TYPE)?.let {
            convertType = it as ConvertType
        }
        curVM.convertType = convertType
        // Only PDF merge lets the user pick several files.
        curVM.selectMode = (convertType == ConvertType.PDF_MERGE)
        viewBinding.titleBar.apply {
            setTitle(R.string.doc_convert_add_file)
            setBackButton(SelectFileClickListener(2, this@SelectFileActivity), R.drawable.common_icon_back)
        }
        if (convertType != ConvertType.PDF_MERGE) {
            val allFileListener = SelectFileClickListener(0, this@SelectFileActivity)
            viewBinding.titleBar.apply {
                this.viewBinding.commonTitleBarTextMore.visibility = View.VISIBLE
                this.viewBinding.commonTitleBarTextMore.setText(R.string.doc_convert_all_file)
                this.viewBinding.commonTitleBarTextMore.setTextColor(
                    context.resources.getColor(R.color.common_black)
                )
                this.viewBinding.commonTitleBarTextMore.setOnClickListener(allFileListener)
            }
            viewBinding.tvPdfMerge.visibility = View.GONE
        } else {
            viewBinding.tvPdfMerge.visibility = View.VISIBLE
            viewBinding.tvPdfMerge.setOnClickListener(
                SelectFileClickListener(
                    1,
                    this@SelectFileActivity
                )
            )
        }
        viewBinding.searchInput.clearFocus()
        viewBinding.searchInput.addTextChangedListener(SearchTextWatcher(this@SelectFileActivity))
        viewBinding.tvPdfMerge.setOnClickListener(
            PdfMergeClickListener(
                this@SelectFileActivity
            )
        )

        // 初始化数据
        curVM.apply {
            fileItemListener = SelectFileItemListener(this@SelectFileActivity)
            initData()
            val allFiles = repository.collectAllFiles()
            AppLog.logger.i("SelectFileDataMgr", "第一次注册观察者，马上回调一次")
            // 第一次注册之后，马上回调一次（如果之前收集到还好，如果没有收集到，这里会回调一次空）
            repository.postDataChange(allFiles)
            // A no-op handler replaces any earlier one, and onPause sets it to null when the
            // screen finishes.
            repository.onScanFinished = {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Callbacks are dropped only when the activity is finishing, so a short pause, such as
        // opening another screen, leaves them in place.
        if (isFinishing) {
            curVM.repository.apply {
                onDataChanged = null
                onScanFinished = null
            }
        }
    }

    fun clearSearchOrFinish() {
        // Returns true after leaving a category: the category is reset to empty and the full list
        // is posted again. At the top level it returns false and the activity finishes.
        val clearSearch = core.scanner.run {
            if (currentCategoryType.isNotEmpty()) {
                // 返回顶层列表不能直接结束
                currentCategoryType = ""
                postDataChange(collectAllFiles())
                true
            } else
                false
        }
        if (!clearSearch)
            finish()
    }

    companion object {
        @JvmStatic
        fun getViewModel(activity: SelectFileActivity) = activity.curVM

        const val EXTRA_CONVERT_TYPE = "extra_convert_type"

        @JvmStatic
        fun start(activity: Activity, type: ConvertType) {
            activity.startActivity(Intent(activity, SelectFileActivity::class.java).apply {
                putExtra(EXTRA_CONVERT_TYPE, type)
            })
        }

        @JvmStatic
        fun openDocBrowser(activity: SelectFileActivity) {
            activity.startActivity(Intent(activity, DocBrowserActivity::class.java).apply {
                putExtra(EXTRA_CONVERT_TYPE, activity.convertType)
            })
        }

        @JvmStatic
        fun handleBack(activity: SelectFileActivity) = activity.clearSearchOrFinish()
    }
}
