// Stand-in for MuPDF (com.artifex.mupdf.fitz): a growing byte buffer (page content stream).
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Buffer {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void writeLine(String line) {
        byte[] data = (line + "\n").getBytes(StandardCharsets.ISO_8859_1);
        bytes.write(data, 0, data.length);
    }
}
