/*
 * Builds the feedback screen. It inflates the layout binding, gets FeedbackViewModel, and attaches
 * listener objects to the title bar, radio group, text fields and both submit buttons. Each
 * listener is given this activity so it can read the public viewModel and binding. A global layout
 * listener calls toggleTipsForKeyboard on every layout pass, hiding or restoring the tips, the
 * service entry and the type selector as the soft keyboard opens or closes. Both lateinit fields
 * must be set before that listener is added, and it is removed again in onDestroy.
 */
package com.cf.scan.modules.setting

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.util.ScreenUtils
import app.setting.ui.FeedbackContentWatcher
import app.setting.ui.FeedbackFifthInfoWatcher
import app.setting.ui.FeedbackFirstInfoWatcher
import app.setting.ui.FeedbackFourthInfoWatcher
import app.setting.ui.FeedbackSecondInfoWatcher
import app.setting.ui.FeedbackSeventhInfoWatcher
import app.setting.ui.FeedbackSixthInfoWatcher
import app.setting.ui.FeedbackThirdInfoWatcher
import app.setting.ui.FeedbackTitleWatcher
import app.setting.ui.FeedbackTypeCheckListener
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.MineActivityFeedbackBinding
import com.cf.scan.modules.setting.viewmodel.FeedbackViewModel
import com.cmcm.notemaster.R
import unnamed.FeedbackClickListener as FeedbackPageClickListener

/**
 * Declared at file level so the listener classes in this package can implement it by the short
 * name.
 */
typealias OnClickListener = android.view.View.OnClickListener
typealias LayoutListener = android.view.ViewTreeObserver.OnGlobalLayoutListener

class FeedbackActivity : BaseActivity() {

	//可见区域低于屏幕高度的80%时（软键盘弹出），隐藏提示、客服入口和反馈类型选项
	private fun toggleTipsForKeyboard() {
		// Example: with a screen height of 2000 the threshold is 1600, so a keyboard that pulls
		// the visible bottom up to 1100 hides the views, and a bottom back at 2000 shows them
		// again.
		val temp = Rect()
		binding.root.getWindowVisibleDisplayFrame(temp)
		if (temp.bottom < ScreenUtils.screenSize.height * 0.8) {
			binding.tvFeedbackTip1.visibility = View.GONE
			binding.tvServiceQq.visibility = View.GONE
			binding.ivArrow.visibility = View.GONE
			binding.feedbackRadioGroup.visibility = View.GONE
		} else {
			binding.tvFeedbackTip1.visibility = View.VISIBLE
			binding.tvServiceQq.visibility = View.VISIBLE
			binding.ivArrow.visibility = View.VISIBLE
			// Restoring uses the same paid-VIP rule as onCreate, so closing the keyboard does not
			// show the selector to a user who fails that check.
			binding.feedbackRadioGroup.visibility = if (viewModel.hasPaidVip()) View.VISIBLE else View.GONE
		}
	}

	lateinit var viewModel: FeedbackViewModel
	lateinit var binding: MineActivityFeedbackBinding

	/**
	 * One stored instance is kept so the exact object registered in onCreate can be removed in
	 * onDestroy.
	 */
	val layoutListener: LayoutListener = LayoutListener { toggleTipsForKeyboard() }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Both lateinit fields are assigned before the layout listener is registered, because
		// toggleTipsForKeyboard reads them on the first layout pass.
		viewModel = ViewModelProviders.of(this).get(FeedbackViewModel::class.java)
		binding = MineActivityFeedbackBinding.inflate(LayoutInflater.from(this))
		binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
		setContentView(binding.root)

		binding.titleBar.setTitle(R.string.use_feed_back)
		binding.titleBar.setBackButton(FeedbackPageClickListener(0, this))

		//腾讯客服
		binding.tvServiceQq.setOnClickListener(FeedbackPageClickListener(1, this))

		//设置反馈类型radio点击监听器
		binding.feedbackRadioGroup.setOnCheckedChangeListener(FeedbackTypeCheckListener(this))

		//设置输入框文本的TextWatcher
		binding.csFeedback.etFeedbackMsg.addTextChangedListener(FeedbackTitleWatcher(this))
		binding.csFeedback.etFeedbackContact.addTextChangedListener(FeedbackContentWatcher(this))
		// This is the same-package submit listener; the imported class of the same name is aliased
		// to FeedbackPageClickListener to avoid the clash.
		binding.csFeedback.submitButton.setOnClickListener(FeedbackClickListener(this))

		binding.csInvoice.etInvoiceTitle.addTextChangedListener(FeedbackFirstInfoWatcher(this))
		binding.csInvoice.etInvoiceTaxid.addTextChangedListener(FeedbackSecondInfoWatcher(this))
		binding.csInvoice.etInvoiceCompanyAddress.addTextChangedListener(FeedbackThirdInfoWatcher(this))
		binding.csInvoice.etInvoiceContact.addTextChangedListener(FeedbackFourthInfoWatcher(this))
		binding.csInvoice.etInvoiceBank.addTextChangedListener(FeedbackFifthInfoWatcher(this))
		binding.csInvoice.etInvoiceBankAccount.addTextChangedListener(FeedbackSixthInfoWatcher(this))
		binding.csInvoice.etInvoiceEmail.addTextChangedListener(FeedbackSeventhInfoWatcher(this))
		binding.csInvoice.submitButton.setOnClickListener(FeedbackInvoiceClickListener(this))

		// Sets the initial state before any layout pass; later passes re-apply it through
		// toggleTipsForKeyboard.
		binding.feedbackRadioGroup.visibility = if (viewModel.hasPaidVip()) View.VISIBLE else View.GONE
	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregisters the listener added in onCreate so it is not left on the view tree after the
		// activity is destroyed.
		binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
	}

}
