/*
 * Reports a "scankingfree_use_process" editing-step event with VIP status, the current picture
 * mode, a source code derived from the export helper, and the caller's page, action, filter and
 * adjustment values.
 */
package app.stats

import com.cf.scan.common.Mode
import com.cf.scan.modules.appcorewraper.GCoreWrapper

class UseProcessEvent : BaseEvent("scankingfree_use_process") {
    companion object {
        fun reportUseProcess(
            _page: Byte, _action: Byte, _clip_state: Byte = 0,
            _filternum: String = "", _adjust_state: Byte = 0, _img_quality: Int = 0
        ) {
            // source stays 0 unless the picture came from the SD card with the SD card get type
            // (2) or from document edit (1).
            var source = 0
            if (GCoreWrapper.getInstance().exportHelper.pictureFrom === Mode.PictureFrom.SD_CARD &&
                GCoreWrapper.getInstance().exportHelper
                    .pictureGetType === Mode.PictureGetType.SD_CARD
            ) {
                source = 2
            } else if (GCoreWrapper.getInstance().exportHelper.pictureFrom === Mode.PictureFrom.DOC_EDIT) {
                source = 1
            }
            val event = UseProcessEvent()
            event.addVipStatus()
            event.put("picmode", GCoreWrapper.getInstance().exportHelper.pictureMode.name)
            event.put("page", _page)
            event.put("action", _action)
            event.put("filternum", _filternum)
            event.put("clip_state", _clip_state)
            event.put("adjust_state", _adjust_state)
            event.put("img_quality", _img_quality)
            event.put("source", source)
            event.report()
        }
    }
}
