/*
 * A settings row that builds its look from XML attributes and sends switch changes to a callback.
 * The constructor inflates the row layout and reads the title, subtitle, value, switch state and
 * type. It then shows either the arrow with a value or a switch, and attaches one permanent
 * checked-change listener. The public setters later change the text or the switch. Every switch
 * change goes through the stored callback.
 */
package com.cf.scan.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cf.scan.databinding.CommonMenuItemSettingBinding
import com.cmcm.notemaster.R

class SettingMenuItem : ConstraintLayout {
    private lateinit var viewBinding: CommonMenuItemSettingBinding
    val attrs: AttributeSet?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs

        val layoutInflater = LayoutInflater.from(context);
        // Inflating with attachToRoot false and then calling addView makes the layout's root the
        // single child of this view, and the binding is bound to that root.
        val rootView = layoutInflater.inflate(R.layout.common_menu_item_setting, this, false)
        addView(rootView)

        this.viewBinding = CommonMenuItemSettingBinding.bind(rootView)

        context.obtainStyledAttributes(this.attrs, R.styleable.SettingMenuItem).let {
            // When the attribute is missing, the type defaults to Arrow.
            val type = it.getInt(
                R.styleable.SettingMenuItem_type,
                MenuType.Arrow.value
            )
            val subTitle = it.getString(R.styleable.SettingMenuItem_subTitle);
            val title = it.getString(R.styleable.SettingMenuItem_title);

            val switchOn = it.getBoolean(R.styleable.SettingMenuItem_switchOn, false);

            val value = it.getString(R.styleable.SettingMenuItem_value);

            // The TypedArray must not be read after recycle, so every value is read into a local
            // first.
            it.recycle();

            // Any type value other than Arrow or Switch leaves each view's visibility as the
            // layout file sets it.
            if (type == MenuType.Arrow.value) {
                this.viewBinding.menuArrow.isVisible = true
                this.viewBinding.menuValue.isVisible = true
                this.viewBinding.menuSwitch.isVisible = false
            } else if (type == MenuType.Switch.value) {
                this.viewBinding.menuArrow.isVisible = false
                this.viewBinding.menuValue.isVisible = false
                this.viewBinding.menuSwitch.isVisible = true
            }
            this.viewBinding.menuTitle.text = title
            this.viewBinding.menuSubtitle.text = subTitle
            // A null or empty subtitle hides the line, so it takes no space.
            this.viewBinding.menuSubtitle.isVisible = !subTitle.isNullOrEmpty()
            this.viewBinding.menuValue.text = value
            // The checked state is set before the listener is attached below, so the initial
            // switchOn value never reaches the callback.
            this.viewBinding.menuSwitch.isChecked = switchOn

            // Later changes, by touch or by setSwitchState, go to switchChangeListener. They are
            // dropped while it is null.
            this.viewBinding.menuSwitch.setOnCheckedChangeListener { _, isChecked ->
                this.switchChangeListener?.invoke(isChecked)
            }
        }
    }

    //region 外部接口

    private var switchChangeListener: ((Boolean) -> Unit)? = null

    /**
     * This replaces any earlier callback.
     */
    fun setSwitchChangeListener(callback: (Boolean) -> Unit) {
        this.switchChangeListener = callback
    }

    fun setValue(text: String) {
        this.viewBinding.menuValue.text = text
    }

    /**
     * The checked-change listener is already attached, so a real change of state here also invokes
     * the switch callback.
     */
    fun setSwitchState(state: Boolean) {
        this.viewBinding.menuSwitch.isChecked = state
    }

    fun setSubTitle(text: String) {
        this.viewBinding.menuSubtitle.text = text;
        this.viewBinding.menuSubtitle.isVisible = text.isNotEmpty();
    }
    //endregion
}
