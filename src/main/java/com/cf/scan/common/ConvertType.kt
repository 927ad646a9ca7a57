/*
 * Lists document conversion kinds, both to PDF and from PDF, plus NONE.
 */
package com.cf.scan.common

enum class ConvertType {
    NONE,
    WORD_2_PDF,
    EXCEL_2_PDF,
    PPT_2_PDF,
    PIC_2_PDF,

    PDF_2_WORD,
    PDF_2_EXCEL,
    PDF_2_PPT,
    PDF_2_PIC,
    PDF_MERGE,
    PDF_EXTRACT,
}
