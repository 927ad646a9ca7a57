/*
 * Runs the second step of the cache upload chain. When the urgent-directory batch finishes, it
 * queues a BatchTask over the "encrypt" directory and passes along the caller's final callback
 * through EncryptCallback.
 */
package app.report.core;

import k0.upload.callback.CompletionCallback;
import infoc.report.InfocUtils;
import infoc.report2.BatchTask;
import infoc.report2.InfocReporter;

public class CacheCheckCallback implements CompletionCallback {

    public final ReportClient client;
    public final InfocReporter reporter;
    public final CompletionCallback callback;

    public CacheCheckCallback(ReportClient client, InfocReporter reporter, CompletionCallback callback) {
        this.client = client;
        this.reporter = reporter;
        this.callback = callback;
    }

    @Override
    public void onComplete(boolean success) {
        // The success flag is ignored, so the encrypt batch runs even when the urgent batch
        // failed.
        reporter.executor.execute(new BatchTask(reporter, InfocUtils.getInfocDir(client.context, "encrypt"), new EncryptCallback(this)));
    }
}
