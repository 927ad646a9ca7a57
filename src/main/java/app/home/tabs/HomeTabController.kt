/*
 * Drives the home screen's bottom tabs. Each selection in its own TabLayout swaps in a new
 * fragment, recolours the tab icons and labels, shows the camera shortcut only on the file tab,
 * and reports analytics. Construction does the wiring in this order: the listener, the first tab,
 * a bus subscription that shows or hides the tab bar, and the camera click handler. The helper
 * listener and observer classes reach the views through mainBinding.
 */
package app.home.tabs

import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.event.LiveDataBus
import app.stats.MainEvent
import app.stats.ShowEvent
import com.cf.scan.databinding.MainActivityBinding
import com.cf.scan.modules.tabfile.FileFragment
import com.cf.scan.modules.tabmine.MineFragment
import com.cf.scan.modules.tabnavigator.TabIndex
import com.cf.scan.modules.tabscan.ScanFragmentNew
import com.cmcm.notemaster.R
import com.google.android.material.tabs.TabLayout

class HomeTabController(
    var lifecycleOwner: LifecycleOwner,
    binding: MainActivityBinding,
    fragmentMgr: FragmentManager,
    var selectedTab: Int
) : TabLayout.OnTabSelectedListener {
    var mainBinding: MainActivityBinding = binding
    var fragmentManager: FragmentManager = fragmentMgr

    init {
        // Register as tab selection listener only once
        val tabLayout = binding.homeTabLayout
        // The listener is added before the first selectTab so that a selection change made during
        // construction already reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this)
        // -1 means no tab was given, so the scan tab is chosen; an index with no tab makes
        // selectTab do nothing.
        if (selectedTab == -1) {
            selectTab(TabIndex.TAB_SCAN.ordinal)
        } else {
            selectTab(selectedTab)
        }

        // Values go to HomeTabVisibilityObserver, where 0 hides the tab bar and anything else
        // shows it.
        LiveDataBus.get("file_tab_bottom_bar_change", Int::class.javaObjectType).observe(
            lifecycleOwner,
            HomeTabVisibilityObserver<Int>(this)
        )

        mainBinding.tabScanCamera.setOnClickListener(HomeScanClickListener(this))
    }

    /**
     * Each call puts a new instance in the container; commitAllowingStateLoss does not throw after
     * state is saved, but the change may then be lost.
     */
    fun switchFragment(fragment: Fragment) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.home_frag_container, fragment)
        transaction.commitAllowingStateLoss()
    }

    fun selectTab(index: Int) {
        mainBinding.homeTabLayout.getTabAt(index)?.select()
    }

    /**
     * A null tab is ignored; the label colour applies only when the custom view holds an
     * android.R.id.text1 TextView.
     */
    fun updateTabIcon(tabItem: TabLayout.Tab?, selected: Boolean, normalRes: Int, selectRes: Int) {
        val tab = tabItem ?: return
        val iconRes = if (selected) selectRes else normalRes
        // Throws when the tab has no parent, before any icon or colour is changed.
        val view = if (tab.parent != null) {
            AppCompatResources.getDrawable(tab.parent!!.context, iconRes)
        } else {
            throw IllegalArgumentException("Tab not attached to a TabLayout")
        }
        tab.setIcon(view)
        val colorRes = if (selected) R.color.home_tab_color_select else R.color.home_tab_color_normal
        val textView = tab.customView?.findViewById<TextView>(android.R.id.text1)
        textView?.setTextColor(textView.context.resources.getColor(colorRes))
    }

    override fun onTabSelected(view: TabLayout.Tab?) {
        // A null tab counts as position 0, and unknown positions fall back to the file fragment.
        val index = view?.position ?: 0
        if (index == TabIndex.TAB_FILE.ordinal) {
            switchFragment(FileFragment())
        } else if (index == TabIndex.TAB_SCAN.ordinal) {
            switchFragment(ScanFragmentNew())
        } else if (index == TabIndex.TAB_MINE.ordinal) {
            switchFragment(MineFragment())
        } else {
            switchFragment(FileFragment())
        }

        val selectedPosition = view?.position ?: 0
        val tabCount = mainBinding.homeTabLayout.tabCount
        if (tabCount >= 0) {
            // Visits 0 through tabCount inclusive. The last step gets a null tab, which
            // updateTabIcon skips.
            for (i in 0..tabCount) {
                val selected = i == selectedPosition
                val tabAt = mainBinding.homeTabLayout.getTabAt(i)
                if (i == TabIndex.TAB_FILE.ordinal) {
                    updateTabIcon(tabAt, selected, R.drawable.home_icon_file_normal, R.drawable.home_icon_file_select)
                } else if (i == TabIndex.TAB_SCAN.ordinal) {
                    updateTabIcon(tabAt, selected, R.drawable.home_icon_scan_normal, R.drawable.home_icon_scan_select)
                } else if (i == TabIndex.TAB_MINE.ordinal) {
                    updateTabIcon(tabAt, selected, R.drawable.home_icon_mine_normal, R.drawable.home_icon_mine_select)
                }
                if (i == tabCount) break
            }
        }

        if (view != null) {
            if (view.position == TabIndex.TAB_FILE.ordinal) {
                mainBinding.tabScanCamera.visibility = View.VISIBLE
            } else {
                mainBinding.tabScanCamera.visibility = View.GONE
            }
        }

        val tracked = view?.position ?: 0
        // Example: the file tab reports (2, 1, 0), the scan tab reports (1, 7, 0) and the mine tab
        // reports (3, 1, 0); unknown positions share type 1.
        val type = when (tracked) {
            TabIndex.TAB_FILE.ordinal -> 2
            TabIndex.TAB_MINE.ordinal -> 3
            else -> 1
        }
        val place = if (type == 1) 7 else 1
        MainEvent.reportMainTab(type.toByte(), place.toByte(), 0.toByte())
        // Any position other than file or scan is reported as tab_mine.
        val name = when (tracked) {
            TabIndex.TAB_FILE.ordinal -> "tab_file"
            TabIndex.TAB_SCAN.ordinal -> "tab_scan"
            else -> "tab_mine"
        }
        ShowEvent.reportShow(name)
    }

    /**
     * Reselecting a tab neither reloads its fragment nor reports again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) { }
    override fun onTabReselected(tab: TabLayout.Tab?) { }
}
