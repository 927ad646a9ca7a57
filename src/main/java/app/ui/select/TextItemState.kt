/*
 * Observable state of one text item in a selection list, which data binding reads and updates
 * through ObservableFields.
 */
package app.ui.select

import androidx.databinding.ObservableField

class TextItemState internal constructor(
    textStr: String,
    visible: Boolean,
    _checked: Boolean,
    textColor: Int
) {
    @JvmField
    val text: ObservableField<String>
    @JvmField
    val visible: ObservableField<Boolean>
    @JvmField
    val checked: ObservableField<Boolean>
    @JvmField
    val textColor: ObservableField<Int>

    /** The same fields under the names the item layout binds: title = text, level = textColor. */
    @JvmField
    val title: ObservableField<String>
    @JvmField
    val level: ObservableField<Int>

    /**
     * Each constructor value is wrapped in a new ObservableField. The aliases are assigned last so
     * that they share the fields created just before.
     */
    init {
        this.text = ObservableField(textStr)
        this.textColor = ObservableField(textColor)
        this.visible = ObservableField(visible)
        checked = ObservableField(_checked)
        title = text
        level = this.textColor
    }
}
