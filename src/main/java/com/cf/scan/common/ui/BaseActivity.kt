/*
 * Subclasses get a hidden action bar and a status bar colored by getWhiteColor, with dark status
 * icons on API 23+ while isLightStatusBar returns true; both hooks are read once, inside onCreate.
 */
package com.cf.scan.common.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import com.cmcm.notemaster.R

open class BaseActivity : AppCompatActivity() {

    open fun getWhiteColor(): Int {
        return resources.getColor(R.color.common_white)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        val statusBarColor = getWhiteColor()
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        // Setting 0 clears all earlier system UI flags, so the light-status flag added below ends
        // up the only one set.
        window.decorView.systemUiVisibility = 0

        // getChildAt(0) returns null when no layout is in the content frame yet, and then the
        // inset handling is skipped.
        val mChildView = (window.findViewById<ViewGroup>(android.R.id.content))!!
                .getChildAt(0)
        if (mChildView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ViewCompat.setFitsSystemWindows(mChildView, false)
            } else {
                mChildView.fitsSystemWindows = false;
            }
            ViewCompat.requestApplyInsets(mChildView)
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
        if (isLightStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window?.let { it.decorView.systemUiVisibility = it.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
        }
    }

    open fun isLightStatusBar(): Boolean {
        return true
    }

}
