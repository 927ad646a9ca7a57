/*
 * Defines the closed set of document-conversion tools, each carrying a display title and a
 * drawable resource id for its icon. Each subclass fills in its default title from a string
 * resource through AppUtil.getContext() when it is constructed, so building one with defaults
 * needs that context to be ready. Callers can override either argument. The subclasses are plain
 * classes rather than objects, so every construction makes a new instance and equality is by
 * identity; tell tools apart with `is` checks or a `when` over the sealed type.
 */
package app.tool.model

import app.util.AppContext as AppUtil
import com.cmcm.notemaster.R

sealed class ToolType(val title: String, val icon: Int) {
    /**
     * Every subclass follows this shape, with the string and drawable resources sharing one name
     * per tool.
     */
    class WordToPdf(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_word_to_pdf),
        icon: Int = R.drawable.doc_convert_word_to_pdf
    ) : ToolType(title, icon)

    class PdfToWord(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_to_word),
        icon: Int = R.drawable.doc_convert_pdf_to_word
    ) : ToolType(title, icon)

    class PptToPdf(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_ppt_to_pdf),
        icon: Int = R.drawable.doc_convert_ppt_to_pdf
    ) : ToolType(title, icon)

    class PdfToPpt(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_to_ppt),
        icon: Int = R.drawable.doc_convert_pdf_to_ppt
    ) : ToolType(title, icon)

    class PdfMerge(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_merge),
        icon: Int = R.drawable.doc_convert_pdf_merge
    ) : ToolType(title, icon)

    class PdfExtract(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_extract),
        icon: Int = R.drawable.doc_convert_pdf_extract
    ) : ToolType(title, icon)

    class ExcelToPdf(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_excel_to_pdf),
        icon: Int = R.drawable.doc_convert_excel_to_pdf
    ) : ToolType(title, icon)

    class PdfToExcel(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_to_excel),
        icon: Int = R.drawable.doc_convert_pdf_to_excel
    ) : ToolType(title, icon)

    class PdfToPic(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pdf_to_pic),
        icon: Int = R.drawable.doc_convert_pdf_to_pic
    ) : ToolType(title, icon)

    class PicToPdf(
        title: String = AppUtil.getContext().getString(R.string.doc_convert_pic_to_pdf),
        icon: Int = R.drawable.doc_convert_pic_to_pdf
    ) : ToolType(title, icon)
}
