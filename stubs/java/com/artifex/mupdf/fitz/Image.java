// Stand-in for MuPDF (com.artifex.mupdf.fitz): an image file and its pixel size (read with
// javax.imageio; -1 when unreadable).
package com.artifex.mupdf.fitz;

import java.io.File;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Image {
    final String path;
    private int width = -1;
    private int height = -1;

    public Image(String path) {
        this.path = path;
        // Any read failure is swallowed and leaves the size at -1, whereas MuPDF's constructor
        // throws on a file it cannot load.
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(path))) {
            Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers != null && readers.hasNext()) {
                ImageReader reader = readers.next();
                try {
                    reader.setInput(in);
                    width = reader.getWidth(0);
                    height = reader.getHeight(0);
                } finally {
                    reader.dispose();
                }
            }
        } catch (Exception ignore) {
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
