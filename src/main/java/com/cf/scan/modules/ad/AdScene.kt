/*
 * Lists ad placements, each with the scene string it carries; the strings don't always follow the
 * names, e.g. OCR_TRANSLATE carries photo_translate.
 */
package com.cf.scan.modules.ad

enum class AdScene(val scene: String) {
    OCR("ad_ocr"),
    OCR_TRANSLATE("photo_translate"),
    OCR_EXCEL("ad_ocr_excel"),
    OCR_EXCEL_EXPORT("ad_ocr_excel_export"),
    OCR_WORD_EXPORT("ad_ocr_word_export"),
    DOC_CONVERT("ad_convert_transport"),
    PDF_REMOVE_MARK("ad_mark_remove"),
    HD_CAPTURE("ad_high_quality_photo"),
    HD_PHOTO_SAVE("ad_high_quality_photo_save"),
    CER_SAVE("ad_certificate_photo_save"),
    NON_CER_SAVE("ad_certificate_batch_photo_save");
}
