/*
 * Maps the checked radio button to a quality value on the shared state: normal gives 50, vip gives
 * 100, and any other id leaves it unchanged.
 */
package app.share.setting

import android.widget.RadioGroup
import com.cmcm.notemaster.R

/** 质量单选切换时更新状态对象。 */
class SaveQualityListener(
    val state: SaveQualityDialogState
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.save2album_radio_normal -> state.quality = 50
            R.id.save2album_radio_vip -> state.quality = 100
        }
    }
}
