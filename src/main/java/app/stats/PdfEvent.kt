/*
 * Reports the "scankingfree_pdf" event for PDF editing, taking ten byte codes plus the VIP status
 * and the export helper's current picture mode.
 */
package app.stats

import com.cf.scan.modules.appcorewraper.GCoreWrapper

class PdfEvent : BaseEvent("scankingfree_pdf") {

    companion object {
        /** The name the PDF edit screen uses for [reportPdf]. */
        fun report(
            _source: Byte, _action: Byte,
            _mark: Byte, _encrypt: Byte, _signature: Byte,
            _doc_convert: Byte, _page_number: Byte, _page_size: Byte,
            _page_direction: Byte, _page_written: Byte
        ) = reportPdf(_source, _action, _mark, _encrypt, _signature, _doc_convert, _page_number, _page_size, _page_direction, _page_written)

        /**
         * Does the work for report as well; both take the arguments in the same order, so a new
         * field must be added to both signatures and to the forwarding call.
         */
        fun reportPdf(
            _source: Byte, _action: Byte,
            _mark: Byte, _encrypt: Byte, _signature: Byte,
            _doc_convert: Byte, _page_number: Byte, _page_size: Byte,
            _page_direction: Byte, _page_written: Byte
        ) {
            val event = PdfEvent()
            event.addVipStatus()
            event.put("picmode", GCoreWrapper.getInstance().exportHelper.pictureMode.name)
            event.put("source", _source)
            event.put("action", _action)
            // The encrypt argument is stored under the key "encrpt", and the put order differs
            // from the parameter order.
            event.put("signature", _signature)
            event.put("mark", _mark)
            event.put("encrpt", _encrypt)
            event.put("doc_convert", _doc_convert)
            event.put("page_number", _page_number)
            event.put("page_size", _page_size)
            event.put("page_direction", _page_direction)
            event.put("page_written", _page_written)
            event.report()
        }
    }
}
