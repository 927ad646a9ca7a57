/*
 * Supplies a pager with one GalleryItemFragment per RecognizeResult, in list order, with the page
 * count equal to the list size.
 */
package com.cf.scan.modules.ocr.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cf.scan.modules.ocr.GalleryItemFragment
import com.cf.scan.modules.ocr.bean.RecognizeResult

/**
 *
 * 描述: 相册浏览Adapter
 *
 */
class GalleryAdapter(manager: FragmentManager, private val results:List<RecognizeResult>) :
             FragmentPagerAdapter(manager) {

    override fun getItem(i: Int): Fragment {
        // A fragment is built fresh on each call, and FragmentPagerAdapter calls this only for
        // positions it has not already added.
        val fragment = GalleryItemFragment()
        fragment.arguments = Bundle()
        // i runs from 0 to getCount() - 1, so it always indexes results.
        var result = results[i]
        fragment.recognizeResult = result
        return fragment
    }

    override fun getCount(): Int {
        return results.size
    }

    
}
