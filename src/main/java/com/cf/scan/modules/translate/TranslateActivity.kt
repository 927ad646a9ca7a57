/*
 * Shows the translate screen. start puts the recognized text into the launch intent. onCreate then
 * sets up the title bar, adds a TranslateFragment, copies the text into a TranslateViewModel
 * scoped to this activity, and requests the translation config. The request runs on the cloud
 * executor, and its result or error is handled on the main thread by consumers; the result
 * consumer is given the view model.
 */
package com.cf.scan.modules.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.TranslateActivityBinding
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.translate.ui.TranslateFragment
import com.cf.scan.repo.cloud.CloudAPIBuilder
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cmcm.notemaster.R
import app.translate.listener.TranslateBackClickListener
import app.translate.listener.TranslateConfigConsumer
import app.translate.listener.TranslateConfigErrorConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TranslateActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity, result: RecognizeResult) {
            val intent = Intent(activity, TranslateActivity::class.java)
                .apply {
                    // With auto-typesetting on, the typeset text is sent; otherwise the text as
                    // recognized before typesetting is sent. Both use the key that onCreate reads.
                    if (result.isAutoTypeset) {
                        putExtra(
                            "extra_translate_src_content",
                            result.recognizeResult
                        )
                    } else {
                        putExtra(
                            "extra_translate_src_content",
                            result.recognizeResultBeforeTypeset
                        )
                    }
                }
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: TranslateActivityBinding
    private lateinit var viewModel: TranslateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.translate_activity)
        viewModel = ViewModelProviders.of(this).get(TranslateViewModel::class.java)

        binding.titleBar.setBackButton(TranslateBackClickListener(this))
        binding.titleBar.setTitle(R.string.translate)

        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment. commitNow attaches it before onCreate continues.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.translate_container,
                    TranslateFragment()
                )
                .commitNow()
        }

        // postValue hands the text over asynchronously, so observers receive it after this call
        // returns rather than immediately.
        viewModel.sourceText.postValue(intent.getStringExtra("extra_translate_src_content"))

        val baseBean = RequestBaseBean()
        CloudAPIBuilder.build(baseBean).queryTranslateCfg(baseBean)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TranslateConfigConsumer(viewModel),
                TranslateConfigErrorConsumer
            )
    }
}
