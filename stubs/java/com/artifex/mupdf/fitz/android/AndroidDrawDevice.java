// Stand-in for MuPDF (com.artifex.mupdf.fitz.android) on Apache PDFBox: renders a page to an
// Android Bitmap (PDFBox renders with java.awt, the PNG bytes are decoded by BitmapFactory).
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.artifex.mupdf.fitz.Page;

public final class AndroidDrawDevice {
    private AndroidDrawDevice() {
    }

    /** Renders the page at the given resolution (dots per inch). */
    public static Bitmap drawPage(Page page, float dpi) {
        byte[] png = page.renderPng(dpi);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
