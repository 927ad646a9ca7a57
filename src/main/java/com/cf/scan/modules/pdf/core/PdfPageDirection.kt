/*
 * Page orientation choices with their display titles.
 */
package com.cf.scan.modules.pdf.core

enum class PdfPageDirection(val title: String) {
    AUTO("自动调整"),
    VERTICAL("纵向"),
    HORIZONTAL("横向");
}
