/*
 * Builds the picker's title bar in code as a horizontal LinearLayout. The child order set in init
 * is the left-to-right order: back, title, camera, done. The four child views are public so the
 * hosting activity attaches its own click listeners and sets visibility. The toolbar itself only
 * formats the title and the done count.
 */
package com.cf.scan.modules.imagepicker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cf.baselib.util.DensityUtil

/**
 * Picker title bar: back button, folder title (tap to switch folder), camera button and done button.
 */
class ImagePickerToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val backButton = ImageView(context)
    val titleText = TextView(context)
    val cameraButton = ImageView(context)
    val doneText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        // Back and camera are square at this size, and the done button takes it as its height.
        val size = DensityUtil.screenDensity(48f)
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        addView(backButton, LayoutParams(size, size))
        titleText.textSize = 17f
        titleText.gravity = Gravity.CENTER
        // Width 0 with weight 1 lets the title fill whatever the three other views leave.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        cameraButton.setImageResource(android.R.drawable.ic_menu_camera)
        addView(cameraButton, LayoutParams(size, size))
        doneText.textSize = 15f
        doneText.gravity = Gravity.CENTER
        addView(doneText, LayoutParams(LayoutParams.WRAP_CONTENT, size))
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    /** Shows the done button with the number of picked images, e.g. "完成(3)". */
    fun setDone(count: Int) {
        doneText.text = if (count > 0) "完成($count)" else "完成"
        // Disabled at zero, so a click on the done button does not reach its listener until
        // something is picked.
        doneText.isEnabled = count > 0
    }
}
