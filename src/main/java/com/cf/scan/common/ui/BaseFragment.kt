/*
 * Base fragment that calls the onFragmentViewDestroyed hook right after the framework's
 * onDestroyView; isCleanupEnabled defaults to false.
 */
package com.cf.scan.common.ui

import androidx.fragment.app.Fragment

/**
 * Fragment 基类。
 */
open class BaseFragment : Fragment() {

    open fun isCleanupEnabled(): Boolean = false

    /**
     * Fragment View 被销毁后回调。
     */
    open fun onFragmentViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentViewDestroyed()
    }
}
