package com.cf.scan.repo.cloud.bean.ocr.response

/**
 * Box of one detected text line: top-left corner and size, in pixels of the sent image. Property
 * names are the JSON keys.
 */
data class ItemPolygon(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
)
