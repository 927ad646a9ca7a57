/*
 * Runnable that runs one InfocReporter.batchReport pass over a directory while holding the
 * reporter's lock, so two BatchTasks for the same reporter cannot run batchReport at once.
 */
package infoc.report2;

import java.io.File;

import k0.upload.callback.CompletionCallback;

public class BatchTask implements Runnable {

    public final File file;
    public final CompletionCallback callback;
    public final InfocReporter reporter;

    public BatchTask(InfocReporter reporter, File file, CompletionCallback callback) {
        this.reporter = reporter;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (reporter.lock) {
            reporter.batchReport(file, callback);
        }
    }
}
