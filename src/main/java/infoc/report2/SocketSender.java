/*
 * Runnable that sends one payload over a plain TCP socket to reporter.host on port 6508 and
 * reports the outcome to an UploadCallback. It writes the payload, then reads a one-byte length
 * and that many bytes as a UTF-8 reply. ReportResponse.parse must read resultCode 1 from that
 * reply for success. Streams and socket are closed in finally before the callback runs.
 */
package infoc.report2;

import infoc.report.InfocUtils;
import k0.upload.callback.UploadCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;

public class SocketSender implements Runnable {

    public final InfocReporter reporter;
    public final byte[] payload;
    public final UploadCallback callback;

    public SocketSender(InfocReporter reporter, byte[] payload, UploadCallback callback) {
        this.reporter = reporter;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        Socket socket = null;
        OutputStream os = null;
        InputStream is = null;
        boolean ret = false;
        try {
            String addr = reporter.host;
            socket = new Socket(addr, 6508);
            // Reads wait up to 60 seconds; a timeout throws and leads to the failure callback.
            socket.setSoTimeout(60000);

            os = socket.getOutputStream();
            os.write(payload);
            os.flush();

            is = socket.getInputStream();
            byte[] temp = new byte[1];
            is.read(temp);
            // If the stream ends at once, read returns -1 and temp[0] stays 0, giving an empty
            // reply that parses to null.
            int l = temp[0];

            // Masking turns the signed byte into 0..255, so a length byte of -56 means 200 bytes.
            byte[] b = new byte[l & 0xFF];
            // A single read call is made, so only bytes that have arrived by then fill b; the rest
            // stay zero.
            is.read(b);

            Charset chs = Charset.forName("UTF-8");
            String response = new String(b, chs);
            InfocUtils.logDebug("result： " + response);
            ReportResponse resp = ReportResponse.parse(response);
            if (resp != null && resp.resultCode == 1) {
                ret = true;
            }

        } catch (Exception ex) {
            InfocUtils.logException(ex);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (socket != null) {
                    socket.close();
                }

            } catch (Exception ex) {
                InfocUtils.logException(ex);
            }
        }
        // Runs after cleanup and outside the try, so an exception thrown by the callback reaches
        // the executor thread.
        if (callback != null) {
            if (ret) {
                callback.onSuccess();
            } else {
                callback.encryptAndSend(payload);
            }
        }
    }
}
