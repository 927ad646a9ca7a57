/*
 * Runs a PDF conversion for the files and ConvertType passed through start. initView stores the
 * files on PdfConvertVM, then runs either an image-list load or a conversion task on an IO thread.
 * The result is delivered on the main thread to a consumer bound to the view model. initParam
 * observes the view model's two one-shot events, opening PdfExtractActivity with image paths or
 * DocumentActivity with an archive result.
 */
package com.cf.scan.modules.pdf.convert

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer

import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.basebinding.BaseBindingActivity
import com.cf.scan.databinding.PdfConvertActivityBinding
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM
import com.cf.scan.modules.pdf.extract.PdfExtractActivity
import com.cmcm.notemaster.R

import app.pdf.convert.task.ConvertResultConsumer
import app.pdf.convert.task.ConvertTaskCallable
import app.pdf.convert.task.ImageListConsumer
import app.pdf.convert.task.LoadImageListCallable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PdfConvertActivity : BaseBindingActivity<PdfConvertActivityBinding, PdfConvertVM>() {

    override fun initParam() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        // Fires once per event with the image path list, which is handed to the extract screen
        // under extra_list.
        viewModel.imagePathsEvent.observe(this, Observer {
            val intent = Intent(this, PdfExtractActivity::class.java)
            intent.putExtra("extra_list", it)
            startActivity(intent)
        })
        viewModel.archiveEvent.observe(this, Observer {
            DocumentActivity.startDocumentActivity(this, it, 2)
        })
    }

    override fun initView() {
        // Keeps a touch outside the window from finishing the activity.
        setFinishOnTouchOutside(false)
        val files = intent.getParcelableArrayListExtra<FileItemBean>("extra_file_item")
        // Both extras come from start; a missing convert type makes this cast throw.
        val type = intent.getSerializableExtra("extra_convert_type") as ConvertType
        val vm = viewModel
        vm.selectedFiles = files
        // The ConvertType constant with ordinal 10 takes the image-list path; every other type
        // runs a conversion task.
        if (type.ordinal == 10) {
            Observable.fromCallable(LoadImageListCallable(vm)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImageListConsumer(vm))
        } else {
            Observable.fromCallable(ConvertTaskCallable(vm, type)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConvertResultConsumer(vm))
        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.pdf_convert_activity
    }

    override fun getVariableId(): Int {
        return 14
    }

    companion object {
        fun start(context: Activity, type: ConvertType, data: ArrayList<FileItemBean>) {
            val starter = Intent(context, PdfConvertActivity::class.java)
                .putParcelableArrayListExtra("extra_file_item", data).putExtra(
                    "extra_convert_type", type
                )
            context.startActivity(starter)
        }
    }
}
