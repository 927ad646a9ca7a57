/*
 * Uploads report data to the configured server, either as one HTTP POST of a payload or as batched
 * passes over a directory of chunk files. batchReport first deletes files whose name-encoded age
 * or send count is out of range. For directories whose path contains "encrypt", it sends each
 * remaining file alone over a socket. Otherwise it packs files into a 64 KB buffer, gzips it and
 * POSTs it to serverUrl + "/bulk/v2/". On success the sent files are deleted, on failure they go
 * to renameChunkFile, and passes repeat while files remain unvisited.
 */
package infoc.report2;

import android.text.TextUtils;
import android.util.Log;

import infoc.report.InfocUtils;
import k0.upload.callback.CompletionCallback;
import k0.upload.callback.UploadCallback;
import infoc.config.ReportConfig;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class InfocReporter {

    /**
     * Created lazily by getInstance; the constructor is also public, so other instances can exist.
     */
    public static InfocReporter instance;

    /**
     * Copied from ReportConfig.serverAddress once at construction; later config changes are not
     * seen.
     */
    public String serverUrl;

    /**
     * Held by BatchTask around batchReport so batch passes on one reporter run one at a time.
     */
    public final Object lock = new Object();
    /**
     * Stays null when the constructor returns early because no server address is set.
     */
    public ThreadPoolExecutor executor;

    public String host;

    public static InfocReporter getInstance() {
        // Checks twice: the outer check skips locking once the instance exists, and the inner one
        // stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (InfocReporter.class) {
                if (instance == null) {
                    instance = new InfocReporter();
                }
            }
        }

        return instance;
    }

    public InfocReporter() {
        serverUrl = ReportConfig.serverAddress;
        if (TextUtils.isEmpty(serverUrl)) {
            InfocUtils.logError("请设置服务器地址");
            return ;
        }

        // An address without "://" splits into one element, so the index below throws.
        String babies[] = ReportConfig.serverAddress.split("://");
        this.host = babies[1];

        // Two core threads, six maximum, with an unbounded queue. Extra threads are only added
        // when the queue rejects a task, so at most two threads ever run.
        executor = new ThreadPoolExecutor(2, 6, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     *
     * @param server_address 上传服务器地址
     * @param payload 数据
     * @param callback 上传结果
     */
    public final boolean post(String server_address, byte[] payload, UploadCallback callback) {

        // The result is true only when the reply parses to resultCode 1. A null payload returns
        // false at once and never calls the callback.
        boolean ret = false;
        if (payload == null) {
            return ret;
        }

        try {
            URL url = new URL(server_address);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Connect and read each wait up to 60 seconds, so a call can block the calling thread
            // for about two minutes.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.connect();
            OutputStream os = connection.getOutputStream();
            os.write(payload);
            os.flush();
            os.close();

            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            int cycleCount = 0;
            String response = "";
            // read at most five lines of the response
            while ((line = br.readLine()) != null) {
                response += line;
                response += "\r\n";

                cycleCount++;
                if (cycleCount > 4) {
                    break;
                }
            }
            br.close();
            connection.disconnect();

            // The reply is expected in the three-line "[common]/result=/time=" layout
            // ReportResponse reads. Anything else, or an empty body, counts as failure.
            ReportResponse reportResponse = ReportResponse.parse(response);
            if (reportResponse != null && reportResponse.resultCode == 1) {
                InfocUtils.logDebug("result： " + response);
                ret = true;
            } else {
                String msg = "result： " + response;
                if (InfocUtils.DEBUG_MODE) {
                    Log.e("infoc_log", msg + "   PID:" + android.os.Process.myPid()
                            + "" + android.os.Process.myTid());
                }
            }
        } catch (Exception ex) {
            // Any exception, including a non-2xx response making getInputStream throw, leaves ret
            // false and falls through to the failure callback.
            InfocUtils.logException(ex);
        }

        // The callback always hears the outcome once the payload is non-null: onSuccess, or
        // encryptAndSend with the same bytes for retry handling.
        if (callback != null) {
            if (ret) {
                callback.onSuccess();
            } else {
                callback.encryptAndSend(payload);
            }
        }

        return ret;
    }

    /**
     * 批量上报到服务器
     * @param file
     * @param callback
     */
    public final void batchReport(File file, CompletionCallback callback) {

        // Each call lists the directory afresh, so files deleted by an earlier pass are gone and
        // renamed files appear under their new names.
        InfocUtils.logDebug("batch report");

        File[] files = file.listFiles();
        // listFiles gives null when the path is not a readable directory; that and an empty
        // directory both end the run with onComplete(true).
        if (files == null || files.length == 0) {
            InfocUtils.logDebug("data empty");
            if (callback != null) {
                callback.onComplete(true);
            }
            return;
        }

        // The listed count sizes the age and retry limits and decides, at the end, whether another
        // pass is needed.
        int size = files.length;

        ArrayList<File> arrayList = new ArrayList<>();

        int maxLength = 1024 * 64;
        ByteBuffer byteBuffer = ByteBuffer.allocate(maxLength);
        int nCurSize = 0;

        // Counts every file the loop reaches, including ones skipped or deleted, plus the one that
        // triggers a break.
        int cycleCount = 0;

        for (File chunkFile : files) {
            cycleCount++;

            if (maxLength - nCurSize <= 0) {
                InfocUtils.logDebug("数据已经达到32K，不再追加");
                break;
            }

            if (!chunkFile.isFile()) {
                InfocUtils.logDebug("");
                continue;
            }

            int maxChunk = 1000;
            // More files mean tighter limits. For example, 2500 files give 2500/1000+1 = 3, so
            // reportDays 7 allows 2 days and reportCount 10 allows 3 sends.
            int disPathCount = (size / maxChunk) + 1;
            boolean isAdvRecovery = false;
            long fileDate = 0;
            int sendTimes = 0;

            try {
                String fileName = chunkFile.getName();
                // Names must end in _<millis>_<count>.ich. A file that does not match, or whose
                // numbers fail to parse, keeps fileDate 0 and is deleted below.
                Pattern pattern = Pattern.compile(".*_(\\d+)_(\\d+).ich");
                Matcher matcher = pattern.matcher(fileName);
                if (matcher.matches()) {
                    String date = matcher.group(1);

                    int sendCount = -1;
                    try {
                        fileDate = Long.parseLong(date);
                        String str = matcher.group(2);

                        sendCount = Integer.parseInt(str);
                        sendTimes = sendCount;
                        sendCount++;
                        matcher.reset(String.valueOf(sendCount));

                    } catch (Exception e) {
                        InfocUtils.logException(e);
                    }
                }

            } catch (Exception ex) {
                InfocUtils.logException(ex);
            }

            // Limits are floored at one day and three sends, however many files there are.
            int maxDays = ReportConfig.reportDays / disPathCount;
            if (maxDays < 1) {
                maxDays = 1;

            }

            int maxReportTimes = ReportConfig.reportCount / disPathCount;
            if (maxReportTimes < 3) {
                maxReportTimes = 3;

            }


            long currentDate = System.currentTimeMillis();

            // files without a date, too old or sent too often are dropped
            isAdvRecovery = true;
            if (fileDate > 0) {
                long realFileDate = currentDate -fileDate;
                // The division is integer, so day is whole elapsed days. For example, 36 hours
                // gives 1, and the file is kept only while that is below maxDays.
                long day = (long) ((realFileDate / (1000 * 60 * 60 * 24)) + 0.5);
                if (day < maxDays && sendTimes < maxReportTimes) {
                    isAdvRecovery = false;
                }
            }

            if (isAdvRecovery) {
                boolean del = chunkFile.delete();
                InfocUtils.logDebug("" + chunkFile.getName() + "   ,delete :" + del);
                continue;
            }

            byte[] currentData = null;
            FileInputStream fi = null;
            try {
                fi = new FileInputStream(chunkFile);
                // available() only sizes the read buffer, capped at 1024 bytes; the loop reads the
                // whole file. A zero estimate leaves currentData null and the file is skipped.
                int buffSize = fi.available();
                if (buffSize > 1024) {
                    buffSize = 1024;
                }
                if (buffSize > 0) {
                    byte[] result = new byte[buffSize];
                    ByteArrayOutputStream bas = new ByteArrayOutputStream();
                    int ch;
                    while ((ch = fi.read(result)) != -1) {
                        bas.write(result, 0, ch);
                    }
                    fi.close();
                    currentData = bas.toByteArray();
                } else {
                    fi.close();
                }
            } catch (IOException e) {
                InfocUtils.logException(e);
            }

            if (currentData == null || currentData.length == 0) {
                InfocUtils.logDebug(chunkFile.getName() + "文件数据为空");

                continue;
            }

            // Socket path: each file is sent on its own by the executor with a FileCallback that
            // deletes or renames it. It does not use the shared buffer, and submissions are spaced
            // one second apart.
            if (file.getAbsolutePath().contains("encrypt")){
                FileCallback fileCallback = new FileCallback(chunkFile);
                executor.execute(new SocketSender(this, currentData, fileCallback));
                sleepQuietly(1000);

                continue;
            }

            // A file that would overflow the 64 KB buffer ends this pass unsent. It has already
            // been counted in cycleCount, so if it is the last listed file no further pass runs
            // for it in this call.
            if (currentData.length > maxLength - nCurSize) {
                InfocUtils.logDebug("数据已经达到32K，不再追加");
                break;
            }
            nCurSize = nCurSize + currentData.length;

            byteBuffer.put(currentData);

            arrayList.add(chunkFile);
        }

        // put advanced the buffer position; rewinding to 0 lets get copy the nCurSize bytes from
        // the start.
        byteBuffer.rewind();

        // The socket path ends here after a two-second wait, reporting true because each file's
        // outcome is handled by its own callback.
        if (file.getAbsolutePath().contains("encrypt")){
            sleepQuietly(2000);
            if (callback != null) {
                callback.onComplete(true);
            }

            return;
        }

        // Reached when every file was skipped, deleted or too large, so nothing is uploaded.
        if (nCurSize == 0) {
            InfocUtils.logDebug("批量上报数据为空，无需上报");

            if (callback != null) {
                callback.onComplete(true);
            }

            return;
        }

        byte[] buffBytes = new byte[nCurSize];
        byteBuffer.get(buffBytes);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        boolean uploadResult = false;
        try {
            // close() finishes the gzip trailer; reading out before it would give an incomplete
            // stream.
            gzip = new GZIPOutputStream(out);
            gzip.write(buffBytes);
            gzip.close();

            byte[] zipBuff = out.toByteArray();
            if (zipBuff == null) {
                InfocUtils.logDebug("");
            } else {
                InfocUtils.logDebug("" + arrayList.size() + "  原始数据大小：" + nCurSize + "  压缩后数据大小：" + zipBuff.length);

                String url = serverUrl + "/bulk/v2/";
                // No callback is given, so post leaves file handling to this method.
                uploadResult = post(url, zipBuff, null);
            }

            if (uploadResult) {
                InfocUtils.logDebug("批量上报成功");
                for (File info : arrayList) {
                    boolean del = info.delete();
                    if (!del) {
                        InfocUtils.logDebug("" + info.getName());
                    }
                }
            } else {
                InfocUtils.logDebug("批量上报失败");
                for (File info : arrayList) {
                    InfocUtils.renameChunkFile(info);
                }
            }

            out.close();
        } catch (IOException e) {
            InfocUtils.logException(e);
        }

        // After a one-second pause, another pass runs while some listed files were not reached.
        // Each pass adds a stack frame; the last pass reports its own upload result.
        sleepQuietly(1000);
        if (size - cycleCount > 0) {
            InfocUtils.logDebug("Recursive");
            batchReport(file, callback);
        } else if (callback != null) {
            callback.onComplete(uploadResult);
        }
    }

    /**
     * Interrupts are logged and swallowed, and Thread.sleep clears the interrupt flag when it
     * throws.
     */
    public final void sleepQuietly(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            InfocUtils.logException(e);
        }
    }


}
