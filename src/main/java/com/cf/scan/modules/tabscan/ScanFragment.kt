/*
 * Hosts a four-page ViewPager whose tab strip is four text views. A page-change listener restyles
 * the texts so that the one at the selected position gets the selected color, size and bold face,
 * and it reports a MainEvent for each page. Each text's click is handed to a ScanTabClickListener
 * along with an index and this fragment. The view also reports one MainEvent each time it is
 * created.
 */
package com.cf.scan.modules.tabscan

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.stats.MainEvent
import com.cf.scan.databinding.TabScanFragmentBinding
import com.cmcm.notemaster.R
import unnamed.ScanTabClickListener

class ScanFragment : Fragment() {
    lateinit var viewBinding: TabScanFragmentBinding
    private lateinit var scanPageAdapter: ScanPageAdapter
    /**
     * The order of this list follows the pager positions: hot is 0, life 1, work 2 and learn 3.
     */
    private lateinit var tabTextList: ArrayList<TextView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = TabScanFragmentBinding.inflate(inflater)
        // The page count of 4 matches the four tab texts and the four cases of the when below.
        scanPageAdapter = ScanPageAdapter(childFragmentManager, 4)
        viewBinding.tabScanViewpager.adapter = scanPageAdapter
        viewBinding.tabScanViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The last index is size - 1, so for four texts the loop covers 0..3. An empty
                // list would give 0..-1, which runs no iterations.
                val size = tabTextList.size - 1
                for (index in 0..size) {
                    val isSelect = index == position
                    with(tabTextList[index]) {
                        setTextColor(
                            context.resources.getColor(
                                if (isSelect) R.color.tab_scan_tablayout_textcolor_select
                                else R.color.tab_scan_tablayout_textcolor_normal
                            )
                        )
                        // getDimension returns pixels, so the unit given is PX to keep the value
                        // from being scaled a second time.
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(
                                if (isSelect) R.dimen.tab_scan_tablayout_textsize_select
                                else R.dimen.tab_scan_tablayout_textsize_normal
                            )
                        )
                        typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                }
                // Page 0 reports (1, 8, 0), and pages 1 to 3 report 2, 3 and 4 in the second
                // argument. Any other position reports nothing.
                when (position) {
                    0 -> {
                        MainEvent.reportMainTab(1, 8, 0)
                    }
                    1 -> {
                        MainEvent.reportMainTab(1, 2, 0)
                    }
                    2 -> {
                        MainEvent.reportMainTab(1, 3, 0)
                    }
                    3 -> {
                        MainEvent.reportMainTab(1, 4, 0)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The listener above reads tabTextList only when a page is selected, so this list must be
        // assigned before any selection fires.
        tabTextList = arrayListOf(
            viewBinding.tabScanTablayoutHot,
            viewBinding.tabScanTablayoutLife,
            viewBinding.tabScanTablayoutWork,
            viewBinding.tabScanTablayoutLearn,
        )
        // The initial page at creation does not fire onPageSelected, so this report and the
        // layout's own text styles cover the first display.
        MainEvent.reportMainTab(1, 1, 0)
        viewBinding.tabScanTablayoutHot.setOnClickListener(ScanTabClickListener(0, this))
        viewBinding.tabScanTablayoutLearn.setOnClickListener(ScanTabClickListener(1, this))
        viewBinding.tabScanTablayoutLife.setOnClickListener(ScanTabClickListener(2, this))
        viewBinding.tabScanTablayoutWork.setOnClickListener(ScanTabClickListener(3, this))
        return viewBinding.root
    }

    override fun onDestroyView() {
        // This only defers to super, and viewBinding stays assigned after the view is destroyed.
        super.onDestroyView()
    }
}
