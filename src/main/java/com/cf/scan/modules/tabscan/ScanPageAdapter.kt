/*
 * Supplies the pages of the scan tab's pager. getCount returns the count given to the constructor,
 * and getItem maps each position to a new fragment instance.
 */
package com.cf.scan.modules.tabscan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.cf.scan.modules.tabscan.hot.HotFragment
import com.cf.scan.modules.tabscan.learn.LearnFragment
import com.cf.scan.modules.tabscan.life.LifeFragment
import com.cf.scan.modules.tabscan.work.WorkFragment

class ScanPageAdapter(
    fm: FragmentManager, private val count: Int
) : FragmentPagerAdapter(
    fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getCount(): Int {
        return count
    }

    override fun getItem(position: Int): Fragment {
        // Position 1 and any position from 4 up fall to the else branch and get LifeFragment. For
        // example, with count 5 the pages are Hot, Life, Work, Learn, Life.
        return when (position) {
            0 -> {
                HotFragment()
            }
            2 -> {
                WorkFragment()
            }
            3 -> {
                LearnFragment()
            }
            else -> {
                LifeFragment()
            }
        }
    }
}
