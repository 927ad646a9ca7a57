/*
 * Shows OCR recognition results handed over by start() and lets the user copy, share, translate or
 * export them as a Word document. onCreate reads the result list from the intent, switches on auto
 * typesetting for VIP users, and stores the list in an activity-scoped OcrViewModel. It then shows
 * the paged fragment; the full-screen fragment reads the same view model, and a
 * FragmentSwitchObserver watches the loading LiveData. Touches are checked first so the soft
 * keyboard closes on a tap outside the focused EditText. The wordExportReady flag lets later
 * export taps skip the permission gate.
 */
package com.cf.scan.modules.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.ocr.ui.CopyTextClickListener
import app.ocr.ui.FragmentSwitchObserver
import app.ocr.ui.ShareOcrResultClickListener
import app.ocr.ui.TranslateClickListener
import app.scan.vip.gate.OcrWordExportGate
import app.stats.ScanDocumentEvent
import app.util2.ToastUtils
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.OcrResultActivityBinding
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel
import com.cf.scan.share.action.OCRShare2Word
import com.cf.scan.share.action.ObtainWordPathCallback
import com.cf.scan.share.action.WordSharePerformCallback
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import unnamed.OcrClickListener
import unnamed.OcrResultClickListener

class OcrResultActivity : BaseActivity() {

    private lateinit var binding: OcrResultActivityBinding
    lateinit var viewModel: OcrViewModel
    /**
     * Set inside the gate callback the first time it runs, so deducePermission is called at most
     * once for each activity instance and later taps go straight to exportWord.
     */
    private var wordExportReady = false

    /**
     * Looks up an existing instance by the class-name tag that switchFragment uses when adding, so
     * after recreation the fragment is reused instead of added twice; otherwise a new one with an
     * empty argument bundle is made.
     */
    val ocrResultFragment: OcrResultFragment by lazy {
        supportFragmentManager.findFragmentByTag(OcrResultFragment::class.java.name) as? OcrResultFragment
            ?: OcrResultFragment().apply {
            arguments = Bundle()
        }
    }

    val ocrResultFullScreenFragment: OcrResultFullScreenFragment by lazy {
        supportFragmentManager.findFragmentByTag(OcrResultFullScreenFragment::class.java.name) as? OcrResultFullScreenFragment
            ?: OcrResultFullScreenFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Only a finger lift is checked; the event is always passed on to super afterwards, so the tap
     * still reaches its target after the keyboard is hidden.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val view: View? = currentFocus
            if (isShouldHideKeyboard(view, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                view?.let {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle; for an EditText at (0, 200) sized 400x100, a tap at rawY 350 is outside and gives
     * true. The edges are inclusive, so a tap on the border keeps the keyboard open.
     */
    private fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        if (view != null && (view is EditText)) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(event.rawX >= left && event.rawX <= right
                    && event.rawY >= top && event.rawY <= bottom)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScanDocumentEvent.reportDocument(2, 1)
        binding = DataBindingUtil.setContentView(this, R.layout.ocr_result_activity)
        viewModel = ViewModelProviders.of(this).get(OcrViewModel::class.java)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The key must match the one written in start().
        val results = intent.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")
        if (!results.isEmpty()) {
            val info = User.instance.vipInfo
            // VIP means vipInfo is present and isVip equals 1; only then is every result marked
            // for auto typesetting, before the list is published.
            val settingState = info != null && info.isVip == 1
            if (settingState) {
                results.forEach {
                    it.isAutoTypeset = true
                }
            }
            // The results must be set before updateCurrentText, and before the paged fragment is
            // shown, because its adapter reads results.value with a non-null assertion.
            viewModel.results.value = results
            viewModel.updateCurrentText()
        }
        binding.titleBar.setBackButton(OcrClickListener(0,this), R.drawable.common_icon_back)
        binding.titleBar.setTitle(R.string.ocr_result_title)

        binding.autoSettingLayout.setOnClickListener(OcrClickListener(1,this))
        // On first display the full-screen fragment is not added yet, so this only adds the paged
        // fragment.
        switchFragment(ocrResultFragment, ocrResultFullScreenFragment)

        binding.ocrTitleText.setOnClickListener(OcrResultClickListener(0,this))
        binding.ocrHeaderText.setOnClickListener(OcrResultClickListener(1,this))

        binding.copyText.setOnClickListener(CopyTextClickListener(this))
        binding.shareText.setOnClickListener(ShareOcrResultClickListener(this))
        binding.exportWordLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(wordExportReady) {
                    exportWord(viewModel,this@OcrResultActivity)
                    return
                }
                val gate = OcrWordExportGate()
                // The gate calls back when it allows the export; the flag check keeps
                // deducePermission from running again if the callback fires more than once.
                gate.checkPermission(this@OcrResultActivity){ result, from ->
                    if(!wordExportReady) {
                        gate.deducePermission()
                        wordExportReady = true
                    }
                    exportWord(viewModel,this@OcrResultActivity)
                }
            }
        })

        binding.translateText.setOnClickListener(TranslateClickListener(this))
        viewModel.loading.observe(this, FragmentSwitchObserver(this))
    }

    /**
     * Covers all four added/not-added combinations, so the target ends up visible and the other
     * hidden. New fragments are tagged with their class name so the lazy properties can find them
     * again. commitAllowingStateLoss does not throw after the state has been saved, but that
     * change may be lost when the activity is restored.
     */
    fun switchFragment(targetFragment: Fragment, currentFragment: Fragment) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (!targetFragment.isAdded) {
            if (currentFragment.isAdded) {
                transaction.hide(currentFragment).add(R.id.ocr_result_container, targetFragment, targetFragment.javaClass.name)
            } else {
                transaction.add(R.id.ocr_result_container, targetFragment, targetFragment.javaClass.name)
            }
        } else {
            if (currentFragment.isAdded) {
                transaction.hide(currentFragment).show(targetFragment)
            } else {
                transaction.show(targetFragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * JvmStatic lets Java callers get the view model through a static call.
         */
        @JvmStatic
        fun getViewModel(activity: OcrResultActivity): OcrViewModel = activity.viewModel

        /**
         * More than 20 results shows a toast and launches nothing; exactly 20 is allowed.
         */
        fun start(activity: Activity, ocrResults: ArrayList<RecognizeResult>) {
            if (ocrResults.size > 20) {
                ToastUtils.showToast(R.string.select_pic_over_20)
                return
            }
            val intent = Intent(activity, OcrResultActivity::class.java)
            intent.putParcelableArrayListExtra("ocr_result_list", ocrResults)
            activity.startActivity(intent)
        }

        /**
         * Exports the result at selectIndex: its fileId is passed to obtainOcrResult, and the
         * callbacks chain from ObtainWordPathCallback to WordSharePerformCallback with the same
         * share object and activity. Both results and selectIndex must hold values here, or the
         * non-null assertions throw.
         */
        private fun exportWord(viewModel: OcrViewModel,activity: OcrResultActivity){
            ScanDocumentEvent.reportDocument(2, 4)
            val share = OCRShare2Word()
            val ocrData = viewModel.results.value!![viewModel.selectIndex.value!!]
            val fileId = ocrData.fileInfo.fileId
            val content = viewModel.currentText.value!!
            share.showLoading(activity, "请稍候...")
            share.obtainOcrResult(fileId, ObtainWordPathCallback(WordSharePerformCallback(share, activity)))
        }
    }
}
