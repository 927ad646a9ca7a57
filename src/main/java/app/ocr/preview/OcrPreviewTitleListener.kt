/*
 * Handles title bar item clicks for the OCR preview activity. Only position 0 acts, opening the
 * activity's delete dialog.
 */
package app.ocr.preview

import com.cf.scan.common.ui.widget.TitleBar
import com.cf.scan.modules.garririo.ocrpreview.OcrPreviewActivity

/**
 * 标题栏点击事件
 */
class OcrPreviewTitleListener(val activity: OcrPreviewActivity) :
    TitleBar.OnItemClickListener {

    /**
     * 标题栏点击事件
     */
    override fun onItemClick(position: Int) {
        if (position == 0) {
            activity.showDeleteDialog(activity)
        }
    }
}
