// Stand-in for MuPDF (com.artifex.mupdf.fitz) on Apache PDFBox 2.0.x: a PDF being read or
// written. Files are read into memory, so saving over the file that was opened is safe. Page
// content streams are written as given (PDF operators), with the named XObjects of the resources.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class PDFDocument extends Document {
    private final byte[] source;
    PDDocument document;
    private boolean needsPassword;

    /** A new, empty document. */
    public PDFDocument() {
        source = null;
        document = new PDDocument();
    }

    PDFDocument(String path) {
        try {
            source = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + path, e);
        }
        try {
            document = PDDocument.load(source);
        } catch (InvalidPasswordException e) {
            needsPassword = true;
            document = new PDDocument();
        } catch (IOException e) {
            throw new RuntimeException("cannot open document: " + path, e);
        }
    }

    @Override
    public boolean needsPassword() {
        return needsPassword;
    }

    @Override
    public boolean authenticatePassword(String password) {
        if (!needsPassword) {
            return true;
        }
        try {
            PDDocument opened = PDDocument.load(source, password == null ? "" : password);
            document.close();
            document = opened;
            needsPassword = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int countPages() {
        return document.getNumberOfPages();
    }

    @Override
    public Page loadPage(int number) {
        return new Page(this, number);
    }

    public PDFObject addImage(Image image) {
        try {
            return new PDFObject(PDImageXObject.createFromFile(image.path, document));
        } catch (IOException e) {
            throw new RuntimeException("cannot add image: " + image.path, e);
        }
    }

    public PDFObject newDictionary() {
        return new PDFObject(null);
    }

    /**
     * Builds a page (not yet in the page tree) with the given media box, rotation, resources
     * ("XObject" -> name -> image) and content stream.
     */
    public PDFObject addPage(Rect mediabox, int rotate, PDFObject resources, Buffer contents) {
        PDPage page = new PDPage(new PDRectangle(mediabox.x0, mediabox.y0,
                mediabox.x1 - mediabox.x0, mediabox.y1 - mediabox.y0));
        page.setRotation(rotate);
        PDResources pageResources = new PDResources();
        PDFObject xObjects = resources == null ? null : resources.entries.get("XObject");
        if (xObjects != null) {
            for (java.util.Map.Entry<String, PDFObject> entry : xObjects.entries.entrySet()) {
                if (entry.getValue().value instanceof PDImageXObject) {
                    pageResources.put(COSName.getPDFName(entry.getKey()), (PDImageXObject) entry.getValue().value);
                }
            }
        }
        page.setResources(pageResources);
        try {
            PDStream stream = new PDStream(document);
            try (OutputStream out = stream.createOutputStream()) {
                contents.bytes.writeTo(out);
            }
            page.setContents(stream);
        } catch (IOException e) {
            throw new RuntimeException("cannot write page content", e);
        }
        return new PDFObject(page);
    }

    /** Inserts a page made by addPage before page {@code at}; -1 appends. */
    public void insertPage(int at, PDFObject page) {
        PDPage pdPage = (PDPage) page.value;
        if (at < 0 || at >= document.getNumberOfPages()) {
            document.addPage(pdPage);
        } else {
            document.getPages().insertBefore(pdPage, document.getPage(at));
        }
    }

    /**
     * Writes the document to path. Options are MuPDF's comma-separated list; "encrypt=yes" with
     * "user-password=..." protects the file with that password (AES 128).
     */
    public void save(String path, String options) {
        String userPassword = null;
        boolean encrypt = false;
        if (options != null) {
            // Only "encrypt=yes" and "user-password=" are read, and the owner password is set to
            // the user password; MuPDF's save also honours options such as "owner-password=" and
            // "garbage", which this stub ignores.
            for (String option : options.split(",")) {
                if (option.equals("encrypt=yes")) {
                    encrypt = true;
                } else if (option.startsWith("user-password=")) {
                    userPassword = option.substring("user-password=".length());
                }
            }
        }
        try {
            if (encrypt && userPassword != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(userPassword, userPassword, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(new File(path));
        } catch (IOException e) {
            throw new RuntimeException("cannot save document: " + path, e);
        }
    }

    @Override
    public void destroy() {
        try {
            document.close();
        } catch (IOException ignore) {
        }
    }
}
