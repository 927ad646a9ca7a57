package app.ui.select

import androidx.databinding.ObservableField
import com.cmcm.notemaster.R

class ColorStyleState @JvmOverloads constructor(
    defaultColor: Int = R.color.transparent,
    strokeWidth: Int = 0,
    textColor: Int = R.color.common_white,
    backgroundColor: Int = R.color.transparent,
    strokeColor: Int = R.color.transparent
) {
    val backgroundColor: ObservableField<Int>
    val strokeColor: ObservableField<Int>
    val textColor: ObservableField<Int>
    val strokeWidth: ObservableField<Int>

    init {

        val defaultColor = ObservableField<Int>(defaultColor)
        this.backgroundColor = ObservableField(backgroundColor)
        this.strokeColor = ObservableField(strokeColor)
        this.textColor = ObservableField(textColor)
        this.strokeWidth = ObservableField(strokeWidth)
    }
}
