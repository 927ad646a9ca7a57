// Stand-in for the cloud document-conversion service (doc/do_convert, doc/query_progress; part of
// the cloud stand-in CloudStandIn). The COS stand-in PUTs the upload under /cos/ on the cloud host,
// which CloudStandIn keeps among its received bodies; do_convert reads that object, converts it in a
// worker with Apache PDFBox / POI and query_progress reports the worker's progress and, when done,
// the URL of the result on a small download server of its own. do_convert serves only while the
// account has uses of the conversion key "geshizhuanhuan" left, and takes one (given back if the
// conversion fails).
package standin.cloud;

import static standin.cloud.CloudStandIn.err;
import static standin.cloud.CloudStandIn.ok;
import static standin.cloud.CloudStandIn.str;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import javax.imageio.ImageIO;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ConvertEndpoints {
    static final String BUCKET = "convert-1250000000";
    static final String KEY = "geshizhuanhuan";

    /** One conversion: status 1 converting, 2 done, 3 failed. */
    public static class Job {
        public final String id, src, from, to;
        public volatile int progress;
        public volatile int status = 1;
        public volatile String url = "";
        public volatile String content = "";

        Job(String id, String src, String from, String to) {
            this.id = id;
            this.src = src;
            this.from = from;
            this.to = to;
        }
    }

    /** Results the download server hands out, keyed by "bucket/result/<name>". */
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public static final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private static CloudStandIn cloud;
    private static HttpServer storage;
    private static String storageBase;

    public static void register(CloudStandIn cloud) {
        ConvertEndpoints.cloud = cloud;
        startStorage();
        cloud.auth("doc/do_convert", (a, r) -> {
            String src = str(r, "src_path");
            String from = str(r, "file_type").toLowerCase();
            String to = str(r, "target_file_type").toLowerCase();
            if (src.isEmpty() || from.isEmpty() || to.isEmpty()) return err(4000001, "invalid param");
            JsonObject refused = cloud.take(a, KEY);
            if (refused != null) return refused;
            Job job = new Job(UUID.randomUUID().toString().replace("-", ""), src, from, to);
            jobs.put(job.id, job);
            Thread t = new Thread(() -> {
                run(job);
                if (job.status == 3) cloud.giveBack(a, KEY);
            }, "convert-" + job.id);
            t.setDaemon(true);
            t.start();
            JsonObject o = ok();
            o.addProperty("convert_id", job.id);
            return o;
        });
        cloud.auth("doc/query_progress", (a, r) -> {
            Job job = jobs.get(str(r, "convert_id"));
            if (job == null) return err(4040001, "no such conversion");
            JsonObject o = ok();
            o.addProperty("content", job.content);
            o.addProperty("progress", job.progress);
            o.addProperty("retry_interval", 1);
            o.addProperty("status", job.status);
            o.addProperty("url", job.url);
            return o;
        });
    }

    private static synchronized void startStorage() {
        if (storage != null) return;
        try {
            storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        storage.createContext("/cos/", ConvertEndpoints::handleStorage);
        storage.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        storage.start();
        storageBase = "http://127.0.0.1:" + storage.getAddress().getPort() + "/cos/";
    }

    private static void handleStorage(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/cos/".length());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = readAll(in);
        }
        int status = 200;
        byte[] reply = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            objects.put(key, body);
        } else {
            byte[] data = objects.get(key);
            if (data == null) status = 404; else reply = data;
        }
        ex.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The bytes last PUT under /cos/<bucket>/<cosPath> (any bucket). */
    private static byte[] source(String src) throws IOException {
        byte[] bytes = cloud.uploaded(src);
        if (bytes == null) throw new IOException("no uploaded object " + src);
        return bytes;
    }

    private static void run(Job job) {
        try {
            byte[] in = source(job.src);
            job.progress = 10;
            byte[] out = convert(job, in);
            String key = BUCKET + "/result/" + job.id + "." + (isPicture(job.to) ? "zip" : job.to);
            objects.put(key, out);
            job.url = storageBase + key;
            job.progress = 100;
            job.status = 2;
        } catch (Exception | LinkageError e) {
            job.content = String.valueOf(e);
            job.status = 3;
        }
    }

    static boolean isPicture(String type) {
        return type.equals("jpg") || type.equals("jpeg") || type.equals("png");
    }

    static byte[] convert(Job job, byte[] in) throws IOException {
        if (job.from.equals("pdf")) {
            try (PDDocument pdf = PDDocument.load(in)) {
                int n = pdf.getNumberOfPages();
                if (job.to.equals("docx") || job.to.equals("doc")) return pdfToWord(job, pdf, n);
                if (job.to.equals("xlsx") || job.to.equals("xls")) return pdfToExcel(job, pdf, n);
                if (job.to.equals("pptx") || job.to.equals("ppt")) return pdfToPpt(job, pdf, n);
                if (isPicture(job.to)) return pdfToPictures(job, pdf, n);
            }
        } else if (job.to.equals("pdf")) {
            if (isPicture(job.from)) return pictureToPdf(job, in);
            List<String> lines = new ArrayList<>();
            if (job.from.equals("docx") || job.from.equals("doc")) {
                try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(in))) {
                    for (XWPFParagraph p : doc.getParagraphs()) lines.add(p.getText());
                }
            } else if (job.from.equals("xlsx") || job.from.equals("xls")) {
                try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(in))) {
                    DataFormatter f = new DataFormatter();
                    for (Sheet sheet : book) {
                        for (Row row : sheet) {
                            StringBuilder b = new StringBuilder();
                            for (Cell c : row) b.append(b.length() > 0 ? "\t" : "").append(f.formatCellValue(c));
                            lines.add(b.toString());
                        }
                    }
                }
            } else if (job.from.equals("pptx") || job.from.equals("ppt")) {
                try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(in))) {
                    for (XSLFSlide slide : show.getSlides()) {
                        lines.add("");
                        for (XSLFShape s : slide.getShapes()) {
                            if (s instanceof XSLFTextShape) lines.add(((XSLFTextShape) s).getText());
                        }
                        lines.add("\f");
                    }
                }
            } else {
                throw new IOException("unsupported source type " + job.from);
            }
            job.progress = 50;
            return textToPdf(lines);
        }
        throw new IOException("unsupported conversion " + job.from + " -> " + job.to);
    }

    private static String pageText(PDDocument pdf, int page) throws IOException {
        PDFTextStripper s = new PDFTextStripper();
        s.setStartPage(page);
        s.setEndPage(page);
        return s.getText(pdf);
    }

    private static void step(Job job, int done, int total) {
        job.progress = 10 + 80 * done / Math.max(total, 1);
    }

    private static byte[] pdfToWord(Job job, PDDocument pdf, int n) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (int i = 1; i <= n; i++) {
                for (String line : pageText(pdf, i).split("\\r?\\n")) {
                    if (!line.trim().isEmpty()) doc.createParagraph().createRun().setText(line);
                }
                if (i < n) doc.createParagraph().setPageBreak(true);
                step(job, i, n);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] pdfToExcel(Job job, PDDocument pdf, int n) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            XSSFSheet sheet = book.createSheet();
            int r = 0;
            for (int i = 1; i <= n; i++) {
                for (String line : pageText(pdf, i).split("\\r?\\n")) {
                    if (line.trim().isEmpty()) continue;
                    Row row = sheet.createRow(r++);
                    String[] cells = line.trim().split("\\s{2,}|\\t");
                    for (int c = 0; c < cells.length; c++) row.createCell(c).setCellValue(cells[c]);
                }
                step(job, i, n);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            book.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] pdfToPpt(Job job, PDDocument pdf, int n) throws IOException {
        PDFRenderer renderer = new PDFRenderer(pdf);
        try (XMLSlideShow show = new XMLSlideShow()) {
            for (int i = 0; i < n; i++) {
                PDRectangle box = pdf.getPage(i).getMediaBox();
                if (i == 0) show.setPageSize(new Dimension((int) box.getWidth(), (int) box.getHeight()));
                XSLFPictureData data = show.addPicture(png(renderer.renderImageWithDPI(i, 96)), XSLFPictureData.PictureType.PNG);
                XSLFSlide slide = show.createSlide();
                slide.createPicture(data).setAnchor(new java.awt.Rectangle(0, 0, show.getPageSize().width, show.getPageSize().height));
                step(job, i + 1, n);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            show.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] pdfToPictures(Job job, PDDocument pdf, int n) throws IOException {
        PDFRenderer renderer = new PDFRenderer(pdf);
        String format = job.to.equals("png") ? "png" : "jpg";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < n; i++) {
                zip.putNextEntry(new ZipEntry((i + 1) + "." + format));
                ImageIO.write(renderer.renderImageWithDPI(i, 144, org.apache.pdfbox.rendering.ImageType.RGB), format, zip);
                zip.closeEntry();
                step(job, i + 1, n);
            }
        }
        return out.toByteArray();
    }

    private static byte[] pictureToPdf(Job job, byte[] in) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            PDImageXObject image = PDImageXObject.createFromByteArray(pdf, in, "picture");
            PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
            pdf.addPage(page);
            try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
                cs.drawImage(image, 0, 0);
            }
            job.progress = 80;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        }
    }

    /** Writes the lines on A4 pages ("\f" starts a new page); characters the font lacks become '?'. */
    private static byte[] textToPdf(List<String> lines) throws IOException {
        PDType1Font font = PDType1Font.HELVETICA;
        float size = 11, leading = 15, margin = 50;
        try (PDDocument pdf = new PDDocument()) {
            PDPageContentStream cs = null;
            float y = 0;
            for (String raw : lines) {
                boolean newPage = raw.equals("\f");
                if (cs == null || newPage || y < margin) {
                    if (cs != null) {
                        cs.endText();
                        cs.close();
                    }
                    cs = null;
                    if (newPage) continue;
                    PDPage page = new PDPage(PDRectangle.A4);
                    pdf.addPage(page);
                    cs = new PDPageContentStream(pdf, page);
                    cs.beginText();
                    cs.setFont(font, size);
                    y = page.getMediaBox().getHeight() - margin;
                    cs.newLineAtOffset(margin, y);
                }
                StringBuilder b = new StringBuilder();
                for (char c : raw.replace('\t', ' ').toCharArray()) {
                    try {
                        font.encode(String.valueOf(c));
                        b.append(c);
                    } catch (IllegalArgumentException | IOException e) {
                        b.append('?');
                    }
                }
                cs.showText(b.toString());
                cs.newLineAtOffset(0, -leading);
                y -= leading;
            }
            if (cs != null) {
                cs.endText();
                cs.close();
            }
            if (pdf.getNumberOfPages() == 0) pdf.addPage(new PDPage(PDRectangle.A4));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        }
    }


    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
