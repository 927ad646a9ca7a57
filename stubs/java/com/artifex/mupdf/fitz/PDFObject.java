// Stand-in for MuPDF (com.artifex.mupdf.fitz) on Apache PDFBox: a PDF object handle. It holds an
// image XObject, a PDFBox page, or a dictionary (name -> object) used for page resources.
package com.artifex.mupdf.fitz;

import java.util.LinkedHashMap;
import java.util.Map;

public class PDFObject {
    final Object value;
    final Map<String, PDFObject> entries = new LinkedHashMap<>();

    PDFObject(Object value) {
        this.value = value;
    }

    public void put(String key, PDFObject object) {
        entries.put(key, object);
    }
}
