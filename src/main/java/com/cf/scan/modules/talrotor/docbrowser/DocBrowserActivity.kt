/*
 * Shows a browsable directory tree of device storage and hands the tapped file to a converter. A
 * FileListLoader keeps a stack of directories. The activity seeds that stack with the storage
 * root, DocBrowserVM pushes a folder when one is tapped, and navigateUp pops one, each followed by
 * loadFileList. The loader listener set in onCreate rebuilds the rows and the directory names
 * after each load. onPause, when finishing, and onDestroy detach that listener, and onDestroy also
 * empties the stack and file list.
 */
package com.cf.scan.modules.talrotor.docbrowser

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.util2.AppEnvironment
import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.TitleBar
import com.cf.scan.databinding.TalroTorAllFileActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.TalroTorHelper
import app.talrotor.selectfile.FileListLoader
import com.cf.scan.modules.talrotor.datamgr.bean.FileDirBean
import com.cf.scan.modules.pdf.convert.PdfConvertActivity
import com.cmcm.notemaster.R
import app.common.tools.text.TextBuilder
import app.talrotor.browser.events.DocBrowserClickListener
import app.talrotor.browser.events.SlideNavObserver
import app.talrotor.browser.events.TrailingItemRemover

/**
 * 浏览全部文件
 */
class DocBrowserActivity : BaseActivity() {
    lateinit var binding: TalroTorAllFileActivityBinding
    lateinit var viewModel: DocBrowserVM
    /**
     * Taken from the "extra_convert_type" intent extra and stays NONE when the extra is absent; it
     * is copied to the view model and, through it, to the loader's fileType.
     */
    var convertType: ConvertType = ConvertType.NONE
    lateinit var dataMgr: FileListLoader

    companion object {

        @JvmStatic
        fun goBack(activity: DocBrowserActivity) {
            activity.navigateUp()
        }
    }

    fun navigateUp() {
        // 返回上一级目录，已在根目录时关闭页面
        val dataMgr = viewModel.dataMgr
        var canGoBack: Boolean
        // A stack of one holds only the root, so back closes the page. With root then Download on
        // the stack, back pops Download, reloads root and keeps the activity open.
        if (dataMgr.dirStack.size <= 1) {
            canGoBack = false
        } else {
            dataMgr.dirStack.removeAt(dataMgr.dirStack.size - 1)
            dataMgr.loadFileList()
            canGoBack = true
        }
        if (!canGoBack) {
            finish()
        }
    }

    override fun onBackPressed() {
        navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TalroTorAllFileActivityBinding.inflate(LayoutInflater.from(this))
        viewModel = ViewModelProviders.of(this).get(DocBrowserVM::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)
        val titleBar: TitleBar = binding.titleBar
        titleBar.setTitle(R.string.doc_convert_all_file)
        titleBar.setBackButton(
            DocBrowserClickListener(this),
            R.drawable.common_icon_back
        )
        var extra = intent.getSerializableExtra("extra_convert_type")
        if (extra != null) convertType = extra as ConvertType
        dataMgr = GCoreWrapper.getInstance().fileHelper.fileListMgr
        // Only an empty stack gets the storage root pushed and loaded; a non-empty stack is left
        // as it is.
        if (dataMgr.dirStack.size < 1) {
            val rootName = TextBuilder.getString(
                R.string.common_device_storage,
                "AppUtil.getContext().get\u2026ng.common_device_storage)"
            )
            dataMgr.dirStack.add(
                FileDirBean(
                    rootName,
                    AppEnvironment.storageDir.absolutePath
                )
            )
            dataMgr.loadFileList()
        }
        viewModel.dirNames.observe(this, SlideNavObserver<ArrayList<String>>(this))

        // 注册顶部导航栏点击回调
        binding.slideBar.onItemClickListener = TrailingItemRemover(this)

        // 点击列表file的回调
        viewModel.convertType = convertType
        viewModel.onFileClick = { bean ->
            // 由 PdfConvertActivity 处理的转换类型
            val isPdfOperation = when (viewModel.convertType.ordinal) {
                // Ordinals 4, 8, 9 and 10 go to PdfConvertActivity, and every other type goes to
                // TalroTorHelper.convertWithVipCheck. Both receive a one-item list holding the
                // tapped bean.
                4, 8, 9, 10 -> true

                else -> false
            }

            if (isPdfOperation) {
                PdfConvertActivity.start(
                    this@DocBrowserActivity,
                    convertType,
                    arrayListOf(bean)
                )
            } else {
                TalroTorHelper.convertWithVipCheck(
                    this@DocBrowserActivity, convertType,
                    arrayListOf(bean),
                    1
                )
            }
        }

        // 加载列表数据
        viewModel.dataMgr.also {
            it.fileType = viewModel.convertType
            // Runs after a load with the directory stack and its entries. It replaces every row,
            // posts one name per stack level for the slide bar, then tells the adapter to redraw.
            it.listener = { dirList, fileItemBeans ->
                viewModel.items.clear()
                viewModel.items.addAll(fileItemBeans.map {
                    AllFileItemVM(it, viewModel.itemClickListener)
                })
                viewModel.dirNames.postValue(ArrayList<String>().apply {
                    dirList.map { it.dirName }.forEach {
                        add(it)
                    }
                })
                viewModel.adapter.notifyDataSetChanged()
            }
            // Loads the directory on top of the stack now that the listener is attached.
            it.loadFileList()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Empties the loader's stack and file list and drops its listener, so the next onCreate
        // finds an empty stack and reseeds the root.
        dataMgr.also {
            it.dirStack.clear()
            it.fileList.clear()
            it.listener = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Only when the page is finishing does this drop the listener, so no later load calls back
        // into this page's view model.
        if (isFinishing) {
            viewModel.dataMgr.listener = null
        }
    }
}
