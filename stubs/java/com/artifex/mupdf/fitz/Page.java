// Stand-in for MuPDF (com.artifex.mupdf.fitz) on Apache PDFBox: one page of a loaded document.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Page {
    final PDFDocument document;
    final int number;

    Page(PDFDocument document, int number) {
        this.document = document;
        this.number = number;
    }

    /** Stand-in helper for AndroidDrawDevice: the page rendered at dpi, as PNG bytes. */
    public byte[] renderPng(float dpi) {
        try {
            BufferedImage image = new PDFRenderer(document.document).renderImageWithDPI(number, dpi, ImageType.RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("cannot render page " + number, e);
        }
    }
}
