/*
 * Mutable holder shared by the quality dialog and SaveQualityListener. quality starts at 100, and
 * the listener switches it between 50 and 100.
 */
package app.share.setting

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * 保存质量对话框状态容器：
 * 持有对话框引用与当前档位。
 */
class SaveQualityDialogState(context: Context) {

    val context: Context = context

    var dialog: AppCompatDialog? = null

    var maxValue: Double = 0.0
    var minValue: Double = 0.0
    var quality: Int = 100

    /** 档位变化回调。 */
    var onQualityChanged: ((Int) -> Unit)? = null
}
