/*
 * Page sizes in PDF points (1/72 inch), each with a display title; DEFAULT uses the A4 size.
 */
package com.cf.scan.modules.pdf.core

enum class PdfPage(val width: Int, val height: Int, val title: String) {
    DEFAULT(595, 842, "自适应尺寸"),
    A3(842, 1191, "A3(29.7x42.0cm)"),
    A4(595, 842, "A4(21.0x29.7cm)"),
    A5(420, 595, "A5(14.8x21.0cm)"),
    B3(1001, 1417, "B3(35.3x50.0cm)"),
    B4(709, 1001, "B4(25.0x35.3cm)"),
    B5(499, 709, "B5(17.6x25.0cm)"),
}
