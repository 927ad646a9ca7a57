/*
 * Each constant pairs a document type with its extension; NONE marks a file of none of these
 * types.
 */
package com.cf.scan.common

/**
 * Document suffix of a file taken in or produced by conversion; string is the lower-case
 * extension without the dot. OfficeToPdfActivity switches on the ordinal (2..7 = Word,
 * PowerPoint, Excel), so keep the order.
 */
enum class DocSuffix(@JvmField val string: String) {
    NONE(""),
    PDF("pdf"),
    DOC("doc"),
    DOCX("docx"),
    PPT("ppt"),
    PPTX("pptx"),
    XLS("xls"),
    XLSX("xlsx"),
    TXT("txt"),
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png");

    fun getString(): String = string
}
