/*
 * Builds the scan tab screen. On view creation it reads cloud-config switches to decide which
 * banner and buttons are visible, limits the top banner with show counters kept in preferences,
 * and attaches a click handler to each entry. requestShowDialog runs a user-info request.
 * Depending on whether it succeeds and on a one-time preference flag, it shows one of two lazily
 * created dialogs. onDestroyView cancels that request and dismisses whichever dialog was created.
 */
package com.cf.scan.modules.tabscan

import unnamed.ScanTabClickListener2
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.cf.scan.common.Mode
import com.cf.scan.databinding.TabScanFragmentNewBinding
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.tabscan.viewmodel.ScanViewModel
import com.cf.scan.wxapi.WXApi

import app.stats.MainEvent
import lib.cloud.config.core.CloudConfig
import com.cloudconfig.client.ipc.ConfigFileHelper
import app.scan.login.callbacks.LoginErrorConsumer
import app.scan.login.callbacks.LoginResultConsumer
import app.scan.picture.util.ImageLoader
import app.cloud.invite.CloudRequests
import lib.scan.app.report.events.CF_AGD_SCAN_SCANNER
import app.storage.PrefsStore

class ScanFragmentNew : Fragment() {

	private lateinit var viewBinding: TabScanFragmentNewBinding

	/**
	 * Created on first access because requireActivity needs the fragment to be attached. The lazy
	 * holder is kept so onDestroyView can check isInitialized without creating the dialog just to
	 * dismiss it.
	 */
	private val unlockDialogLazy = lazy {
		ShareUnlockDialog(requireActivity())
	}
	private val unlockDialog by unlockDialogLazy

	private val tipsDialogLazy = lazy {
		MiniProgramTipsDialog(requireActivity())
	}
	private val tipsDialog by tipsDialogLazy

	/**
	 * Holds the request that is in flight, so a repeat call or view teardown can cancel it.
	 */
	private var userInfoDisposable: Disposable? = null

	override fun onDestroyView() {
		userInfoDisposable?.dispose()
		userInfoDisposable = null
		if (unlockDialogLazy.isInitialized() && unlockDialog.isShowing) {
			unlockDialog.dismiss()
		}
		if (tipsDialogLazy.isInitialized() && tipsDialog.isShowing) {
			tipsDialog.dismiss()
		}
		super.onDestroyView()
	}

	fun requestShowDialog() {

		// Cancels any earlier request so only the newest result acts on the dialogs. The request
		// runs on the IO scheduler and its result is handled on the main thread.
		userInfoDisposable?.dispose()
		userInfoDisposable = CloudRequests.fetchUserInfo()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(LoginResultConsumer { success, _ ->
				if(success){
					// The flag defaults to true, so the first successful call dismisses the unlock
					// dialog, shows the tips dialog and clears the flag. Every later success
					// launches the mini program instead.
					if (PrefsStore.getDefault().getBoolean("key_first_click_search", true)) {
						PrefsStore.getDefault().putBoolean("key_first_click_search", false)
						if(unlockDialog.isShowing){
							unlockDialog.dismiss()
						}
						if (!tipsDialog.isShowing) {
							tipsDialog.show()
						}
					}
					else{
						WXApi.instance.launchMiniProgram(userName = "gh_placeholder")
					}

				}
				else{
					if(!unlockDialog.isShowing){
						unlockDialog.show()
						// The dialog's repeat action reruns this whole request, which first
						// disposes the current subscription.
						unlockDialog.onRepeat={
							requestShowDialog()
						}
					}
				}
			},LoginErrorConsumer)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewBinding = TabScanFragmentNewBinding.inflate(inflater)
		CF_AGD_SCAN_SCANNER.report(
			1, 1,
			0
		)
		// The banner is limited by cloud-configured total and per-day show counts
		var tag = false
		// Banner rule: if the show flag is not 1, the banner is hidden. If no last-show time is
		// stored (0), the banner shows and all three counters are updated.
		if (CloudConfig.getInt(
				3,
				"section_home_banner_top",
				"show",
				0
			) == 1
		) {
			val time = PrefsStore.getDefault().getLong(
				"key_scan_banner_last_show_time", 0
			)
			if (time == 0L) {
				tag = true
				ScanViewModel.recordBannerShowTime()
				ScanViewModel.incrementBannerShowTimes()
				ScanViewModel.incrementBannerShowTimesInDay()
			} else {
				val cloudMaxTimes = CloudConfig.getInt(
					3,
					"section_home_banner_top",
					"max_time",
					100
				)
				val cloudShowTimes = PrefsStore.getDefault().getInt(
					"key_scan_banner_show_times", 1
				);
				Log.e("Scan 页", "cloudMaxTimes" + cloudMaxTimes + "---showTimes" + cloudShowTimes)
				// Compares the time since the stored last-show time against 86,400,000 ms.
				if (System.currentTimeMillis() - time > 24 * 3600 * 1000) {
					// A new day starts: reset the daily show counter
					val prefs = PrefsStore.getDefault()
					// The daily count is written as 1 whether or not the banner then shows. This
					// branch checks only the total limit, and a count equal to max_time still
					// passes, e.g. 100 shows out of 100.
					prefs.storage.putInt(prefs.buildKey("key_scan_banner_show_times_in_day"), 1)
					prefs.storage.sync()
					if (cloudShowTimes > cloudMaxTimes) {

					} else {
						tag = true
						ScanViewModel.recordBannerShowTime()
						ScanViewModel.incrementBannerShowTimes()
					}
				} else {
					val cloudMaxDayTimes = CloudConfig.getInt(
						3,
						"section_home_banner_top",
						"max_daytime",
						10
					)
					val cloudShowDayTimes = PrefsStore.getDefault().getInt(
						"key_scan_banner_show_times_in_day", 0
					);
					Log.e(
						"Scan 页",
						"cloudMaxDayTimes" + cloudMaxDayTimes + "---cloudMaxDayTimes" + cloudShowDayTimes
					)
					// Within the same day both limits apply with a strict greater-than. With
					// max_daytime 10, a stored daily count of 11 hides the banner, but 10 still
					// shows it.
					if (cloudShowDayTimes > cloudMaxDayTimes || cloudShowTimes > cloudMaxTimes) {

					} else {
						tag = true
						ScanViewModel.recordBannerShowTime()
						ScanViewModel.incrementBannerShowTimes()
						ScanViewModel.incrementBannerShowTimesInDay()
					}

				}
			}
		} else {
			tag = false
			Log.e("Scan 页", "云控未开启")
		}


		viewBinding.tabScannerVipBanner.isVisible = tag
		// The section's own image_url is the fallback for the configured one
		var defaultUrl = ""
		val section = CloudConfig.getSection(3, "section_home_banner_top")
		// Any exception while reading the section leaves the fallback as an empty string.
		if (section != null) {
			try {
				defaultUrl = section.optString("image_url", "")
			} catch (e: Exception) {
			}
		}
		val url = ConfigFileHelper.getString(
			3,
			"section_home_banner_top",
			"image_url",
			defaultUrl
		)

		// The image loads only when the banner is visible and a non-empty URL was found, so a
		// hidden banner fetches nothing.
		if (tag && url != null && !TextUtils.isEmpty(url)) {
			ImageLoader.loadGifImage(
				url,
				viewBinding.tabScannerVipBanner
			)
		}

		// Each button is visible only when its section's show value is exactly 1; the default of 0
		// hides it.
		var tag2 = false
		if (CloudConfig.getInt(
				3,
				"section_scan_searchanswer_button", "show", 0
			) == 1
		) {
			tag2 = true
		} else {
			tag2 = false
			Log.e("Scan 页", "云控未开启")
		}
		viewBinding.rlScannerSearchAnswer.isVisible = tag2

		var tag3 = false
		if (CloudConfig.getInt(
				3,
				"section_scan_service_button", "show", 0
			) == 1
		) {
			tag3 = true
		} else {
			tag3 = false
			Log.e("Scan 页", "云控未开启")
		}
		viewBinding.tabContactHelper.isVisible = tag3

		viewBinding.tabContactHelper.setOnClickListener {
			// The VIP check runs only inside the success callback, once the user is logged in.
			AccountPreference.isLoginOrFastLogin(success = {
				if (AccountPreference.isVip()) {
					EnterpriseHello.startChat(activity!!)
				} else {
					VipCenterActivity.start(activity)
				}
			})
		}
		//查找答案
		viewBinding.rlScannerSearchAnswer.setOnClickListener(ScanTabClickListener2(1, this))
		// These tiles share ScanTabClickListener2, which each gets with its own integer and this
		// fragment.
		viewBinding.tabScanOcr.setOnClickListener(ScanTabClickListener2(2, this))
		//身份证
		viewBinding.tabScanStaffInfo.setOnClickListener(ScanTabClickListener2(3, this))
		//表格转换
		viewBinding.tabScanTableOcr.setOnClickListener(ScanTabClickListener2(4, this))
		//文件扫描
		viewBinding.tabScanFileScan.setOnClickListener {
			startPhotoGraph(
				Mode.PictureMode.FILE_SCAN
			)
		}
		// Reports the tap before opening the camera in OCR mode.
		viewBinding.tabScannerVipBanner.setOnClickListener {
			MainEvent.reportMainTab(
				6,
				1,
				0
			)
			startPhotoGraph(
				Mode.PictureMode.OCR
			)
		}
		return viewBinding.root
	}

	fun startPhotoGraph(
		mode: Mode.PictureMode
	) {
		// Does nothing when the fragment is detached and activity is null.
		activity?.let {
			PhotoGraphActivity.startTakePicture(
				it, mode,
				Mode.PictureFrom.HOME_TAB
			)
		}
	}
}
