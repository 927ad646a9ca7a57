/*
 * Builds the conversion record screen: it binds RecordVM to the layout, gathers the records and
 * hands them to the view model grouped by status. Status 3 collects the locally downloaded files
 * and the picture category list, while conversion records from InfocUtils go into the group of
 * their own status. The view model is then registered with the conversion manager under each
 * record's file path so state changes reach it. All registrations are cleared when the activity is
 * destroyed.
 */
package com.cf.scan.modules.talrotor.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.util2.AppEnvironment
import app.talrotor.record.RecordBackClickListener
import app.talrotor.record.RecordCloseClickListener
import app.talrotor.record.RecordDataObserver
import app.talrotor.record.RecordFileItemViewModel
import app.talrotor.record.RecordItemViewModel
import app.archive.task.CategoryListTask
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.TalroTorRecordActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import infoc.report.InfocUtils
import java.lang.ref.SoftReference

class RecordActivity : BaseActivity() {
    lateinit var viewBinding: TalroTorRecordActivityBinding
    lateinit var curVM: RecordVM

    companion object Launcher {
        /**
         * from is passed as the extra_from_src extra; nothing in this class reads it back.
         */
        fun launch(activity: Activity, from: Int) {
            val intent = Intent(activity, RecordActivity::class.java)
            intent.putExtra("extra_from_src", from)
            activity.startActivity(intent)
        }
    }

    /**
     * While a status group is chosen for selection, back leaves that mode by resetting
     * selectedStatus to -1 and making every record uncheckable instead of closing the screen.
     */
    override fun onBackPressed() {
        if (curVM.selectedStatus.get() != -1) {
            curVM.selectedStatus.set(-1)
            for (item in curVM.items) {
                if (item is RecordItemViewModel) {
                    item.isCheckable.set(false)
                } else if (item is RecordFileItemViewModel) {
                    item.isCheckable.set(false)
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = TalroTorRecordActivityBinding.inflate(LayoutInflater.from(this))
        curVM = ViewModelProviders.of(this).get(RecordVM::class.java)
        viewBinding.viewModel = curVM
        viewBinding.lifecycleOwner = this
        setContentView(viewBinding.root)
        viewBinding.titleBar.let {
            it.setTitle(R.string.doc_convert_record)
            it.setBackButton(RecordBackClickListener(this), R.drawable.common_icon_back)
        }
        // Maps a status to its record beans; RecordVM.setData turns each non-empty list into one
        // titled group.
        val convertRecords = HashMap<Int, ArrayList<Any>>()
        //添加本地已下载
        val videoConvertDir = AppEnvironment.dirPath
        val files = ArrayList<RecordBean>()
        TalroTorHelper.listFileItems(videoConvertDir).forEach { files.add(RecordBean(it)) }
        if (files.isNotEmpty()) {
            // Group 3 is created on first use, so the local files and the picture records share
            // one list.
            val finished = convertRecords[3] ?: ArrayList()
            finished.addAll(files)
            convertRecords[3] = finished
        }
        //添加看图记录
        val picItems = CategoryListTask(FileType.CATEGORY_PDF_2_PIC).load()
        // load may return null, in which case no picture records are added.
        picItems?.let {
            val finished = convertRecords[3] ?: ArrayList()
            finished.addAll(it)
            convertRecords[3] = finished
        }
        //添加转换记录
        val infocRecords = InfocUtils.getConvertRecords()
        infocRecords?.forEach {
            val item = convertRecords[it.status]
            if (item == null) {
                convertRecords[it.status] = ArrayList()
            }
            convertRecords[it.status]?.add(it)
        }
        curVM.setData(convertRecords)
        infocRecords?.forEach {
            // The map holds only a soft reference to the view model, and registration comes after
            // setData, so any callback finds the items already built.
            GCoreWrapper.getInstance().fileHelper.convertMgr.listeners[it.item.filePath] = SoftReference(curVM)
        }
        curVM.loading.set(false)
        curVM.shareResult.observe(this, RecordDataObserver(this))
        viewBinding.rootLayout.setOnClickListener(RecordCloseClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every entry in the listener map, not only those for this screen's records.
        GCoreWrapper.getInstance().fileHelper.convertMgr.listeners.clear()
    }
}
