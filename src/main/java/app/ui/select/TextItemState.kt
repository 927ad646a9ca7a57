package app.ui.select

import androidx.databinding.ObservableField

/**
 * Each value is wrapped in an ObservableField so bound views update when a field changes.
 */
class TextItemState internal constructor(
    textStr: String,
    visible: Boolean,
    _checked: Boolean,
    textColor: Int
) {
    val text: ObservableField<String>
    val visible: ObservableField<Boolean>
    val checked: ObservableField<Boolean>
    val textColor: ObservableField<Int>

    init {
        this.text = ObservableField(textStr)
        this.textColor = ObservableField(textColor)
        this.visible = ObservableField(visible)
        checked = ObservableField(_checked)
    }
}
