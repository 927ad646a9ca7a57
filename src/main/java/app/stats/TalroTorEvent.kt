/*
 * Reports a "scankingfree_doc_convert" event for a document conversion with VIP status, conversion
 * type, action, error code, file size, page count, hash and path.
 */
package app.stats

class TalroTorEvent : BaseEvent("scankingfree_doc_convert") {
    companion object {
        fun reportConvert(
            _c_type: Int,
            _action: Int,
            _source: Byte,
            _size: Int,
            _md5_code: String = "",
            _page_num: Int = 0,
            _error_code: Int = 0,
            _sd_path: String = ""
        ) {
            val event = TalroTorEvent()
            event.addVipStatus()
            // c_type and action are narrowed to Byte, which keeps only the low 8 bits; for
            // example, 300 is sent as 44.
            event.put("c_type", _c_type.toByte())
            event.put("action", _action.toByte())
            event.put("err_code", _error_code)
            event.put("file_size", _size)
            event.put("file_page", _page_num)
            event.put("file_md5", _md5_code)
            event.put("file_path", _sd_path)
            event.put("source", _source)
            event.report()
        }
    }
}
