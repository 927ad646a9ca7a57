/*
 * Page number placement choices, including none, with display titles.
 */
package com.cf.scan.modules.pdf.core

enum class PdfPageNumGravity(val title: String) {
    NONE("无页码"),
    LEFT("底部靠左"),
    CENTER("底部居中"),
    RIGHT("底部靠右");
}
