/*
 * One detected text item; its polygon stays null unless set.
 */
package com.cf.scan.repo.cloud.bean.ocr.response

data class TextDetections(
    var detected_text: String = "",
    var confidence: Int = 0,
    var item_polygon: ItemPolygon? = null
)
