/*
 * Home screen that hosts the tab fragments, observes login state and forwards intents to other
 * activities. onCreate builds the view binding by hand and hands it to HomeTabController. It also
 * adds a weak reference to itself in User.stateObservers, which onDestroy removes again. When a
 * login is bound, onBound asks the cloud API whether a VIP pop-up is due and passes the result to
 * FreeVipInviteConsumer on the main thread. Both onCreate and onNewIntent honour the target tab
 * and target activity extras.
 */
package com.cf.scan.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.login3.LoginInfoCallback
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.BaseFragment
import com.cf.scan.common.ui.widget.AlphaImageView
import com.cf.scan.databinding.MainActivityBinding
import app.util2.AppLog
import app.util2.DateFormatter
import app.util2.ToastUtils
import com.cf.scan.modules.homepop.HomePopMgr
import app.home.tabs.HomeTabController
import com.cf.scan.repo.cloud.CloudAPIBuilder
import app.cloud.invite.NeedPopVipTipsMapper
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.repo.cloud.bean.invite.response.ObtainedVipData
import app.startup.FreeVipInviteConsumer
import app.startup.VipErrorLogger
import com.cf.scan.user.User
import com.cf.scan.user.model.LoginInfo
import com.cf.scan.wxapi.WXRegister
import com.cmcm.notemaster.R
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

class MainActivity : BaseActivity(), LoginInfoCallback {
    /**
     * Time of the last back press that only showed the exit hint; it is 0 until the first press.
     */
    private var lastBackPressTime: Long = 0
    private val homePopMgr: HomePopMgr = HomePopMgr()
    private lateinit var viewBinding: MainActivityBinding
    private lateinit var tabNavigator: HomeTabController
    override fun onUnbound(info: LoginInfo) {

    }

    override fun onBound(info: LoginInfo) {
        val request = RequestBaseBean()
        // The subscribeOn nearest the source decides where the query is subscribed, so it runs on
        // CloudExecutor.executorDef. Errors go to VipErrorLogger.
        val observable: Observable<ObtainedVipData> =
            CloudAPIBuilder.build(request).queryVipPop(request)
        observable.subscribeOn(Schedulers.from(CloudExecutor.executorDef))
            .flatMap(NeedPopVipTipsMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeVipInviteConsumer(this), VipErrorLogger)
    }

    override fun onBackPressed() {
        val front = tabNavigator.fragmentManager.findFragmentById(R.id.home_frag_container)
        // When the fragment in the container reports isCleanupEnabled(), the press is swallowed
        // here and neither the hint nor the exit happens.
        if (front is BaseFragment && front.isCleanupEnabled()) {
            return
        }
        // Leaving takes two presses within 2000 ms. With the hint shown at 10000, a press at 11500
        // exits, while one at 12500 shows the hint again and restarts the window; a gap of exactly
        // 2000 exits.
        if (DateFormatter.now() - lastBackPressTime > 2000
        ) {
            lastBackPressTime = DateFormatter.now()
            ToastUtils.showToast(R.string.common_back_tip)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLog.d("test-lg", "MainActivity onCreate")
        super.onCreate(savedInstanceState)
        // Views are looked up by hand in a fixed order, and the first one missing ends onCreate
        // with a NullPointerException naming it. The root must be a ConstraintLayout for the cast.
        val root: View =
            LayoutInflater.from(this@MainActivity).inflate(R.layout.main_activity, null, false)
        val missingView: String

        val inflate: FrameLayout? = root.findViewById(R.id.home_frag_container)
        if (inflate != null) {
            val tabLayout: TabLayout? = root.findViewById(R.id.home_tab_layout)
            if (tabLayout != null) {
                val tabTopLine: View? = root.findViewById(R.id.home_tab_top_line)
                if (tabTopLine != null) {
                    val tabScanCamera: AlphaImageView? = root.findViewById(R.id.tab_scan_camera)
                    if (tabScanCamera != null) {
                        viewBinding = MainActivityBinding(
                            root as ConstraintLayout,
                            inflate,
                            tabLayout,
                            tabTopLine,
                            tabScanCamera
                        )
                        setContentView(viewBinding.root)
                        // The value is -1 when the extra is absent, and HomeTabController receives
                        // it unchanged.
                        val defaultTab: Int = intent.getIntExtra("extra_target_tab_index", -1)
                        tabNavigator =
                            HomeTabController(this, viewBinding, supportFragmentManager, defaultTab)
                        lifecycle.addObserver(WXRegister(this))
                        val user = User.instance
                        // A weak reference is added only when no entry already refers to this
                        // activity, so the activity is never registered twice and the list does
                        // not keep it alive.
                        val iterator = user.stateObservers.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                user.stateObservers.add(WeakReference(this))
                                break
                            }
                            if (iterator.next().get() == this) {
                                AppLog.d("User", "observer exist")
                                break
                            }
                        }
                        homePopMgr.showGuidePop(this)
                        val intent = getIntent()
                        // The activity's own intent, extras included, is redirected by reflection
                        // to the class named by target_activity. An unknown name throws
                        // ClassNotFoundException, and afterwards getIntent() points at that class.
                        val targetActivity = intent.getStringExtra("target_activity")
                        if (targetActivity != null) {
                            intent.setClass(this, Class.forName(targetActivity))
                            this.startActivity(intent)
                        }
                        return
                    } else {
                        missingView = "tabScanCamera"
                    }
                } else {
                    missingView = "homeTabTopLine"
                }
            } else {
                missingView = "homeTabLayout"
            }
        } else {
            missingView = "homeFragContainer"
        }

        throw NullPointerException(
            "Missing required view with ID: $missingView"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val user = User.instance
        var reference: WeakReference<LoginInfoCallback>? = null
        // Only the first entry referring to this activity is removed; entries whose referent has
        // already been cleared stay in the list.
        for (candidate in user.stateObservers) {
            if (candidate.get() == this) {
                reference = candidate
                break
            }
        }
        if (reference != null) {
            user.stateObservers.remove(reference)
            AppLog.d("User", "observer removed")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val defaultTab = intent.getIntExtra("extra_target_tab_index", -1)
        // Tabs switch here only when the new intent carries an explicit index, and target_activity
        // is forwarded as in onCreate.
        if (defaultTab != -1) {
            tabNavigator.selectTab(defaultTab)
        }
        val targetActivity = intent.getStringExtra("target_activity")
        if (targetActivity != null) {
            intent.setClass(this, Class.forName(targetActivity))
            this.startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
