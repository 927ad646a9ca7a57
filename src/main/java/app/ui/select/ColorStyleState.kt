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
    @JvmField
    val backgroundColor: ObservableField<Int>
    @JvmField
    val strokeColor: ObservableField<Int>
    @JvmField
    val textColor: ObservableField<Int>
    @JvmField
    val strokeWidth: ObservableField<Int>

    /** Title string resource of the selector (also reached as titleRes). */
    @JvmField
    val title = ObservableField<Int>(0)
    @JvmField
    val titleRes: ObservableField<Int> = title

    /** Title colour resource; the same field as textColor. */
    @JvmField
    val titleColor: ObservableField<Int>

    /** Background drawables of the two decoration views above and below the list. */
    @JvmField
    val topDecoration = ObservableField<Int>(0)
    @JvmField
    val bottomDecoration = ObservableField<Int>(0)
    @JvmField
    val leftIcon: ObservableField<Int> = topDecoration
    @JvmField
    val rightIcon: ObservableField<Int> = bottomDecoration

    init {

        val defaultColor = ObservableField<Int>(defaultColor)
        this.backgroundColor = ObservableField(backgroundColor)
        this.strokeColor = ObservableField(strokeColor)
        this.textColor = ObservableField(textColor)
        this.strokeWidth = ObservableField(strokeWidth)
        this.titleColor = this.textColor
    }
}
