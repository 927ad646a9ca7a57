// Stand-in for MuPDF (com.artifex.mupdf.fitz, native, not on Maven Central), built on Apache
// PDFBox 2.0.x: only the members the app calls. Every document opened here is a PDFDocument.
package com.artifex.mupdf.fitz;

public abstract class Document {

    /** Opens the PDF at path; an encrypted file opens with needsPassword() == true. */
    public static Document openDocument(String path) {
        return new PDFDocument(path);
    }

    public abstract boolean needsPassword();

    public abstract boolean authenticatePassword(String password);

    public abstract int countPages();

    public abstract Page loadPage(int number);

    public abstract void destroy();
}
