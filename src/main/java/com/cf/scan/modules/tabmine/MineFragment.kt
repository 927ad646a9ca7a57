/*
 * Builds the account tab screen. onCreateView inflates the binding and gets a MineViewModel from
 * its own factory. onActivityCreated uses cloud config and stored counters to decide whether the
 * banner and menu entries show, wires listeners and fills the user section. onResume subscribes to
 * login changes and requests sent-VIP data; onPause disposes the login subscription kept in the
 * view model. updateUserView reads the view model's current user and account state and can also be
 * run from outside through refresh.
 */
package com.cf.scan.modules.tabmine

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.storage.PrefsStore
import app.scan.picture.util.ImageLoader
import app.mine.ui.MineAccountObserver
import app.mine.ui.MineLongClickListener
import app.mine.ui.MineVipObserver
import app.mine.ui.NoOpClickListener
import app.mine.vip.IgnoreErrorConsumer
import app.mine.vip.MineLoginCallback
import app.mine.vip.SentVipDataConsumer
import app.cloud.invite.CloudApiProvider
import app.core.scan.repo.cloud.SentVipDataMapper
import app.stats.vip.FreeVipReport
import app.stats.vip.GiveVipReport
import com.cloudconfig.client.ipc.ConfigFileHelper
import lib.cloud.config.core.CloudConfig
import com.cf.scan.databinding.TabMineFragmentBinding
import com.cf.scan.databinding.TabMineFragmentBindingImpl
import com.cf.scan.modules.appcorewraper.ScaleType
import com.cf.scan.modules.tabmine.viewmodel.MineViewModel
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.user.UserBehavior
import com.cmcm.notemaster.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.MineFragmentClickListener

class MineFragment : Fragment() {

    companion object {
        /**
         * Lets code outside the fragment redraw the user section. It must run after onCreateView,
         * because binding and viewModel are lateinit.
         */
        @JvmStatic
        fun refresh(fragment: MineFragment) {
            fragment.updateUserView()
        }
    }

    private lateinit var binding: TabMineFragmentBinding

    private lateinit var viewModel: MineViewModel

    /**
     * With no user loaded, this only flushes pending bindings.
     */
    private fun updateUserView() {
        viewModel.userLiveData.value?.let { user ->
            binding.mineNick.text = user.basicInfo?.nickname
            val avatar = user.basicInfo?.avatar
            ImageLoader.loadImage(avatar, binding.tabMineImgAvatar, ScaleType.NONE,
                R.drawable.mine_user_avatar_default)
            val state = viewModel.accountState.value
            // Branches on the account state's ordinal. 0 shows the login entry, and 2 hides it and
            // sends both reports. Any other value, including a null state, shows the entry only
            // for a tourist user and sends just the give-VIP report; reports go out on every call.
            when (state?.ordinal) {
                0 -> binding.mineLoginFr.visibility = View.VISIBLE
                2 -> {
                    binding.mineLoginFr.visibility = View.GONE
                    FreeVipReport().apply {
                        put("tab", 1.toByte())
                        put("clicked", 0.toByte())
                        put("succ", 0.toByte())
                        report()
                    }
                    GiveVipReport().apply {
                        put("showed", 2.toByte())
                        put("clicked", 0.toByte())
                        put("succ", 0.toByte())
                        report()
                    }
                }
                else -> {
                    binding.mineLoginFr.visibility = if (user.isTourist()) View.VISIBLE else View.GONE
                    GiveVipReport().apply {
                        put("showed", 2.toByte())
                        put("clicked", 0.toByte())
                        put("succ", 0.toByte())
                        report()
                    }
                }
            }
        }
        // Applies binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var showBanner = false
        // The banner is considered only when the cloud switch equals 1; otherwise it stays hidden.
        if (CloudConfig.getInt(3, "section_me_banner_top", "show", 0) == 1) {
            val lastShowTime = PrefsStore.getDefault().getLong("key_me_banner_last_show_time", 0L)
            // A stored timestamp of 0 means it was never shown, so show it and start all three
            // counters.
            if (lastShowTime == 0L) {//第一次弹
                showBanner = true
                MineViewModel.recordBannerShowTime()
                MineViewModel.incrementBannerShowTimes()
                MineViewModel.incrementBannerShowTimesInDay()
            } else {//24小时内弹多次，超过24小时需要重置,并记录次数
                val cloudMaxTime = CloudConfig.getInt(3, "section_me_banner_top", "max_time", 0)
                // The total count defaults to 1 when nothing has been saved yet.
                val cacheTime = PrefsStore.getDefault().getInt("key_me_banner_show_times", 1)
                Log.e("Me 页", "cloudMaxTimes$cloudMaxTime---showTimes$cacheTime")
                // More than 24 hours since the last show resets the daily count to 1, and only the
                // total cap applies. With max_time 3, a stored count of 3 still shows the banner
                // (3 is not > 3), but 4 hides it.
                if (System.currentTimeMillis() - lastShowTime > 24 * 60 * 60 * 1000L) {
                    //保存
                    val prefs = PrefsStore.getDefault()
                    // Written directly to storage and synced before the cap check.
                    prefs.storage.putInt(prefs.buildKey("key_me_banner_show_times_in_day"), 1)
                    prefs.storage.sync()
                    if (cacheTime > cloudMaxTime) {
                        showBanner = false
                    } else {
                        showBanner = true
                        MineViewModel.recordBannerShowTime()
                        MineViewModel.incrementBannerShowTimes()
                    }
                } else {
                    // Within 24 hours both caps apply. With max_daytime absent (0), any daily
                    // count of 1 or more hides the banner.
                    val cloudMaxTimeInDay = CloudConfig.getInt(3, "section_me_banner_top", "max_daytime", 0)
                    val cacheTimeInDay = PrefsStore.getDefault().getInt("key_me_banner_show_times_in_day", 0)
                    Log.e(
                        "Me 页",
                        "cloudMaxDayTimes$cloudMaxTimeInDay---showTimesInDay$cacheTimeInDay"
                    )
                    if (cacheTimeInDay > cloudMaxTimeInDay || cacheTime > cloudMaxTime) {
                        showBanner = false
                    } else {
                        showBanner = true
                        MineViewModel.recordBannerShowTime()
                        MineViewModel.incrementBannerShowTimes()
                        MineViewModel.incrementBannerShowTimesInDay()
                    }
                }
            }
        }else {
            Log.e("Me 页", "云控未开启")
        }
        binding.tabMineBanner.apply {
            visibility = if (showBanner) View.VISIBLE else View.GONE
        }
        var defaultImageUrl = ""
        // The section's image_url field serves as the fallback passed to ConfigFileHelper, and any
        // failure reading it leaves the fallback empty.
        val bannerSection = CloudConfig.getSection(3, "section_me_banner_top")
        if (bannerSection != null) {
            try {
                defaultImageUrl = bannerSection.optString("image_url", "")
            } catch (e: Exception) {
            }
        }
        val imageUrl = ConfigFileHelper.getString(3, "section_me_banner_top", "image_url", defaultImageUrl)
        // The image is loaded only for a shown banner with a non-empty URL.
        if (showBanner && imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(imageUrl, binding.tabMineBanner)
        }

        // Each menu entry shows only when its cloud switch equals 1; the default of 0 hides it.
        binding.feedBackContainer.visibility =
            if (CloudConfig.getInt(3, "section_me_button_feedback", "show", 0) == 1) View.VISIBLE else View.GONE
        binding.useLeadContainer.visibility =
            if (CloudConfig.getInt(3, "section_me_button_help", "show", 0) == 1) View.VISIBLE else View.GONE
        val showHelper = if (CloudConfig.getInt(3, "section_mine_service_button", "show", 0) == 1) {
            true
        } else {
            Log.e("Scan 页", "云控未开启")
            false
        }
        binding.contactHelperContainer.visibility = if (showHelper) View.VISIBLE else View.GONE
        // Observers are tied to the fragment's lifecycle, so they stop when it is destroyed.
        viewModel.accountState.observe(this, MineAccountObserver(this))
        viewModel.vipFlag.observe(this, MineVipObserver(this))
        binding.mineLoginFr.setOnClickListener(NoOpClickListener)

        // Every entry shares one listener class, told apart by the integer passed in.
        binding.settingContainer.setOnClickListener(MineFragmentClickListener(1, this))
        binding.contactHelperContainer.setOnClickListener(MineFragmentClickListener(2, this))
        binding.feedBackContainer.setOnClickListener(MineFragmentClickListener(3, this))
        binding.useLeadContainer.setOnClickListener(MineFragmentClickListener(4, this))
        binding.tabMineBanner.setOnClickListener(MineFragmentClickListener(5, this))
        binding.mineLoginFr.setOnClickListener(MineFragmentClickListener(6, this))

        binding.tabMineImgAvatar.setOnClickListener(MineFragmentClickListener(0, this))
        binding.titleText.setOnLongClickListener(MineLongClickListener(this))
        // Fills the user section with what the view model holds right now.
        updateUserView()
        // Sent on every onActivityCreated, separately from the reports in updateUserView.
        FreeVipReport().apply {
            put("tab", 2.toByte())
            put("clicked", 0.toByte())
            put("succ", 0.toByte())
            report()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabMineFragmentBinding.inflate(inflater)
        // Needed so LiveData used in the layout updates the views.
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this, ViewModuleFactory()).get(MineViewModel::class.java)
        binding as TabMineFragmentBindingImpl
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on each resume, and the Disposable is stored so onPause can cancel it.
        viewModel.disposable = UserBehavior.observeLoginState().subscribe(MineLoginCallback(viewModel))

        val bean = RequestBaseBean()
        // The subscribeOn nearest the source decides where the request subscribes, so it starts on
        // the cloud executor.
        val sentVipData = CloudApiProvider.createApi(bean).getSentVipData(bean)
            .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
            .flatMap(SentVipDataMapper)
        // Results are handled on the main thread by SentVipDataConsumer, and errors go to
        // IgnoreErrorConsumer.
        sentVipData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SentVipDataConsumer(viewModel), IgnoreErrorConsumer)
    }

    override fun onPause() {
        super.onPause()
        viewModel.disposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Ignores modelClass and always builds a MineViewModel; the unchecked cast holds only because
     * it is requested with MineViewModel::class.java.
     */
    internal inner class ViewModuleFactory : ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            return MineViewModel() as T
        }
    }
}
