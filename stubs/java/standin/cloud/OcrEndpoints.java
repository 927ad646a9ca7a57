// Stand-in for the cloud service's OCR and translate endpoints (part of the cloud stand-in
// CloudStandIn). The temporary COS token names a bucket and path; the COS stand-in PUTs the image
// under /cos/ on the same host, which CloudStandIn keeps among its received bodies (ISO-8859-1 text,
// so the bytes come back unchanged). do_general_ocr runs Debian's tesseract on that image (outside
// the stand-in's lock) and answers the text, a docx (Apache POI) served by a small file server of
// its own, and for the table scene "ocr_biaoge" an xlsx in base64 built from the recognised lines.
// translate/submit hands the text to Debian's apertium for the pairs it ships (English-Spanish,
// French-Spanish, both ways). get_temp_token refuses, with the code the app reads, an account that
// has no use of the scene's permission key left; do_general_ocr and translate/submit serve only
// while one is left, and take it (CloudStandIn.take).
package standin.cloud;

import static standin.cloud.CloudStandIn.err;
import static standin.cloud.CloudStandIn.ok;
import static standin.cloud.CloudStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class OcrEndpoints {
    public static final int ERR_NEED_LOGIN = 60012005;
    public static final int ERR_LENGTH = 5203502;
    public static final int ERR_DEST_LANG = 5203503;
    public static final int ERR_SRC_LANG = 5203505;
    /** source>target -> apertium mode */
    private static final Map<String, String> PAIRS = Map.of("en>es", "eng-spa", "es>en", "spa-eng", "fr>es", "fr-es", "es>fr", "es-fr");
    /** Words that tell a source language when the app asks for "auto". */
    private static final Map<String, List<String>> WORDS = Map.of(
            "en", List.of("the", "is", "and", "of", "to", "are", "this", "with", "hello"),
            "es", List.of("el", "los", "las", "es", "y", "del", "una", "con", "hola"),
            "fr", List.of("le", "les", "est", "et", "du", "une", "avec", "des", "bonjour"));
    private static final String BUCKET = "scan-1250000000";
    private static final String[][] LANGS = {
            {"auto", "自动检测"}, {"zh", "中文"}, {"en", "英语"}, {"ja", "日语"}, {"ko", "韩语"},
            {"fr", "法语"}, {"de", "德语"}, {"es", "西班牙语"}, {"ru", "俄语"}};

    private final CloudStandIn cloud;
    private final AtomicLong next = new AtomicLong(1);
    /** name -> bytes of the files the download server hands out */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer fileServer;

    private OcrEndpoints(CloudStandIn cloud) {
        this.cloud = cloud;
    }

    public static void register(CloudStandIn cloud) {
        OcrEndpoints e = new OcrEndpoints(cloud);
        cloud.open("transport/get_temp_token", e::tempToken);
        cloud.open("ocr/do_general_ocr", e::ocr);
        cloud.open("translate/config", e::translateConfig);
        cloud.open("translate/submit", e::translateSubmit);
        cloud.outsideLock("ocr/do_general_ocr");
        cloud.outsideLock("translate/submit");
    }

    /** The permission key a scene draws on: the key of the gate the app passes before sending it. */
    private static String key(String scene) {
        switch (scene) {
            case "convert": return ConvertEndpoints.KEY;
            case "ocr_batch": return "piliangshibie";
            case "ocr_biaoge": return "biaogeshibie";
            default: return scene;
        }
    }

    private JsonObject tempToken(CloudStandIn.Account ignored, JsonObject r) {
        CloudStandIn.Account a = account(r);
        if (a == null) return err(ERR_NEED_LOGIN, "login needed");
        // The app reads the refusal here, at the upload before the job; the job takes the use.
        JsonObject refused = cloud.refusal(a, key(str(r, "scene")));
        if (refused != null) return refused;
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = ok();
        o.addProperty("request_id", Long.toHexString(System.nanoTime()));
        o.addProperty("token", "cos-" + Long.toHexString(System.nanoTime()));
        o.addProperty("secret_id", "standin-id");
        o.addProperty("secret_key", "standin-key");
        o.addProperty("region", "ap-guangzhou");
        o.addProperty("bucket", BUCKET);
        o.addProperty("available_path", "ocr/" + a.uid + "/" + next.getAndIncrement() + "/");
        o.addProperty("available_url", "");
        o.addProperty("start_ts", now);
        o.addProperty("expire_ts", now + 1800);
        return o;
    }

    private JsonObject ocr(CloudStandIn.Account ignored, JsonObject r) {
        CloudStandIn.Account a = account(r);
        if (a == null) return err(ERR_NEED_LOGIN, "login needed");
        String cosPath = str(r, "cos_path");
        String scene = str(r, "scene");
        byte[] image = cloud.uploaded(BUCKET + "/" + cosPath);
        if (image == null) return err(CloudStandIn.ERR_NOT_FOUND, "no such object: " + cosPath);
        // For a translation the recognition only checks that a use is left; translate/submit takes it.
        boolean takes = !"ocr_for_translate".equals(scene);
        JsonObject refused = takes ? cloud.take(a, key(scene)) : cloud.refusal(a, key(scene));
        if (refused != null) return refused;
        List<List<String>> paragraphs;
        try {
            paragraphs = tesseract(image);
        } catch (IOException | InterruptedException e) {
            if (takes) cloud.giveBack(a, key(scene));
            return err(CloudStandIn.ERR_PARAM, "recognition failed: " + e);
        }
        List<String> lines = new ArrayList<>();
        List<String> typeset = new ArrayList<>();
        for (List<String> p : paragraphs) {
            lines.addAll(p);
            StringBuilder joined = new StringBuilder();
            for (String line : p) {
                // CJK lines join directly; others with a space.
                if (joined.length() > 0 && !Character.isIdeographic(joined.codePointBefore(joined.length()))) joined.append(' ');
                joined.append(line);
            }
            typeset.add(joined.toString());
        }
        JsonObject result = new JsonObject();
        JsonArray detections = new JsonArray();
        for (String line : lines) {
            JsonObject d = new JsonObject();
            d.addProperty("detected_text", line);
            d.addProperty("confidence", 90);
            detections.add(d);
        }
        result.add("text_detections", detections);
        result.addProperty("angel", 0.0);
        result.addProperty("request_id", str(r, "request_id"));
        result.addProperty("text_before_typeset", String.join("\n", lines));
        result.addProperty("text_typesetted", String.join("\n", typeset));
        try {
            if ("ocr_biaoge".equals(scene)) {
                if (!lines.isEmpty()) result.addProperty("xlsx_base64", Base64.getEncoder().encodeToString(xlsx(lines)));
            } else if (!lines.isEmpty()) {
                String name = "ocr_" + next.getAndIncrement() + ".docx";
                files.put(name, docx(lines));
                result.addProperty("download_url", fileBase() + name);
            }
        } catch (IOException e) {
            if (takes) cloud.giveBack(a, key(scene));
            return err(CloudStandIn.ERR_PARAM, "file failed: " + e);
        }
        JsonObject o = ok();
        o.add("ocr_result", result);
        o.addProperty("status", 0);
        return o;
    }

    private JsonObject translateConfig(CloudStandIn.Account ignored, JsonObject r) {
        JsonArray pairs = new JsonArray();
        for (String[] src : LANGS) {
            JsonObject s = new JsonObject();
            s.addProperty("src", src[0]);
            s.addProperty("src_name", src[1]);
            JsonArray targets = new JsonArray();
            for (String[] t : LANGS) {
                if (t[0].equals("auto") || t[0].equals(src[0])) continue;
                JsonObject to = new JsonObject();
                to.addProperty("target", t[0]);
                to.addProperty("target_name", t[1]);
                targets.add(to);
            }
            s.add("targets", targets);
            pairs.add(s);
        }
        JsonObject o = ok();
        o.add("src_to_target", pairs);
        return o;
    }

    private JsonObject translateSubmit(CloudStandIn.Account ignored, JsonObject r) {
        CloudStandIn.Account a = account(r);
        if (a == null) return err(ERR_NEED_LOGIN, "login needed");
        String text = str(r, "source_text");
        if (text.length() > 5000) return err(ERR_LENGTH, "text too long");
        String src = str(r, "source_type");
        if (src.isEmpty() || src.equals("auto")) src = guess(text);
        if (src == null || !WORDS.containsKey(src)) return err(ERR_SRC_LANG, "unknown source language");
        String mode = PAIRS.get(src + ">" + str(r, "target_type"));
        if (mode == null) return err(ERR_DEST_LANG, "no translation into " + str(r, "target_type"));
        JsonObject refused = cloud.take(a, "ocr_for_translate");
        if (refused != null) return refused;
        try {
            Process p = new ProcessBuilder("apertium", "-u", mode).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(text.getBytes(StandardCharsets.UTF_8));
            }
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (p.waitFor() != 0) throw new IOException("apertium exit " + p.exitValue());
            JsonObject o = ok();
            o.addProperty("source_type", src);
            o.addProperty("target_text", out);
            return o;
        } catch (IOException | InterruptedException e) {
            cloud.giveBack(a, "ocr_for_translate");
            return err(CloudStandIn.ERR_PARAM, "translation failed: " + e);
        }
    }

    /** The language whose words the text has most of, or null when none or a tie. */
    private static String guess(String text) {
        List<String> words = List.of(text.toLowerCase().split("[^\\p{L}]+"));
        String best = null;
        long most = 0;
        boolean tie = false;
        for (Map.Entry<String, List<String>> lang : WORDS.entrySet()) {
            long n = words.stream().filter(lang.getValue()::contains).count();
            if (n > most) {
                best = lang.getKey();
                most = n;
                tie = false;
            } else if (n == most && n > 0) {
                tie = true;
            }
        }
        return tie ? null : best;
    }

    // ---- helpers ----

    private CloudStandIn.Account account(JsonObject r) {
        JsonElement c = r.get("common");
        if (c == null || !c.isJsonObject()) return null;
        CloudStandIn.Account a = cloud.accounts.get(str(c.getAsJsonObject(), "uid"));
        String token = str(c.getAsJsonObject(), "token");
        return a != null && !a.destroyed && !token.isEmpty() && token.equals(a.token) ? a : null;
    }

    /** The recognised lines, in paragraphs (tesseract parts them by blank lines). */
    private static List<List<String>> tesseract(byte[] image) throws IOException, InterruptedException {
        File in = File.createTempFile("ocr", ".img");
        try {
            Files.write(in.toPath(), image);
            ProcessBuilder pb = new ProcessBuilder("tesseract", in.getPath(), "stdout", "-l", "eng+chi_sim", "-c", "preserve_interword_spaces=1")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            byte[] out = p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("tesseract exit " + p.exitValue());
            List<List<String>> paragraphs = new ArrayList<>();
            List<String> lines = new ArrayList<>();
            for (String line : (new String(out, StandardCharsets.UTF_8) + "\n").split("\n", -1)) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                } else if (!lines.isEmpty()) {
                    paragraphs.add(lines);
                    lines = new ArrayList<>();
                }
            }
            return paragraphs;
        } finally {
            in.delete();
        }
    }

    private static byte[] docx(List<String> lines) throws IOException {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String line : lines) doc.createParagraph().createRun().setText(line);
            doc.write(out);
            return out.toByteArray();
        }
    }

    /** One row per recognised line, one cell per run of text split by two or more spaces. */
    private static byte[] xlsx(List<String> lines) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet("Sheet1");
            for (int i = 0; i < lines.size(); i++) {
                String[] cells = lines.get(i).split("\\s{2,}|\\t|\\|");
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(i);
                for (int j = 0; j < cells.length; j++) row.createCell(j).setCellValue(cells[j].trim());
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    private synchronized String fileBase() throws IOException {
        if (fileServer == null) {
            fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fileServer.createContext("/files/", ex -> {
                String name = ex.getRequestURI().getPath().substring("/files/".length());
                byte[] bytes = files.get(name);
                ex.getRequestBody().readAllBytes();
                if (bytes == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                    ex.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(bytes);
                    }
                }
                ex.close();
            });
            fileServer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(rn -> {
                Thread t = new Thread(rn, "ocr-files");
                t.setDaemon(true);
                return t;
            }));
            fileServer.start();
        }
        return "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/files/";
    }
}
