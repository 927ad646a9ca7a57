/*
 * Describes a page by pixel width, pixel height and dpi, with preset sizes at 300 dpi that are
 * each built lazily on first access.
 */
package com.cf.scan.common

data class PaperModel(val width: Int, val height: Int, val dpi: Int) {

    object D300{

        val A3: PaperModel by lazy { PaperModel(3508, 4961, 300) }
        val a4: PaperModel by lazy { PaperModel(2480, 3508, 300) }
        /**
         * From A5 on, the plain names put the longer side in width, and each Vertical twin swaps
         * width and height.
         */
        val A5: PaperModel by lazy { PaperModel(2480, 1748, 300) }
        val A5Vertical: PaperModel by lazy { PaperModel(1748, 2480, 300) }

        val B3: PaperModel by lazy { PaperModel(5906, 4169, 300) }
        val B3Vertical: PaperModel by lazy { PaperModel(4169, 5906, 300) }
        val B4: PaperModel by lazy { PaperModel(4169, 2953, 300) }
        val B4Vertical: PaperModel by lazy { PaperModel(2953, 4169, 300) }
        val B5: PaperModel by lazy { PaperModel(2953, 2079, 300) }
        val B5Vertical: PaperModel by lazy { PaperModel(2079, 2953, 300) }
    }
}
