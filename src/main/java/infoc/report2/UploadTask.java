/*
 * Runnable that POSTs one payload to the reporter's serverUrl through InfocReporter.post, which
 * passes the result to the given callback.
 */
package infoc.report2;

import k0.upload.callback.UploadCallback;

public class UploadTask implements Runnable {

    public final byte[] payload;
    public final UploadCallback callback;
    public final InfocReporter reporter;


    public UploadTask(InfocReporter reporter, byte[] payload, UploadCallback callback) {
        this.reporter = reporter;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Concatenating "" turns a null serverUrl into "null". new URL then throws inside post, so
        // the callback gets the failure path.
        String u = reporter.serverUrl + "";
        reporter.post(u, payload, callback);
    }
}
