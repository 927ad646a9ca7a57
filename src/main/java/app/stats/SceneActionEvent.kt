/*
 * Reports "scanking_scene_action" with login type, WeChat binding, the export helper's picture
 * origin and mode, the source and action codes, and version 3.
 */
package app.stats

import com.cf.scan.modules.appcorewraper.GCoreWrapper

class SceneActionEvent : BaseEvent("scanking_scene_action") {

    companion object {

        fun reportSceneAction(_source: Byte, _action: Byte) {
            // A negative source sends nothing; for example, -1 returns here.
            if (_source < 0) {
                //不报的
                return
            }
            val event = SceneActionEvent()

            event.addLoginType()
            event.addBindState()
            // pic_from is the PictureFrom ordinal narrowed to a byte.
            event.put("pic_from", GCoreWrapper.getInstance().exportHelper.pictureFrom.ordinal.toByte())
            event.put("scan_type", GCoreWrapper.getInstance().exportHelper.pictureMode.name)
            event.put("source", _source)
            event.put("action", _action)
            event.put("version", 3)
            event.report()
        }
    }
}
