/*
 * Last link of the cache upload chain: when the encrypt batch finishes, whatever its result, it
 * starts the batch-directory upload and hands it the caller's final callback.
 */
package app.report.core;

import k0.upload.callback.CompletionCallback;

public class EncryptCallback implements CompletionCallback {
    public final CacheCheckCallback cacheCheckCallback;

    public EncryptCallback(CacheCheckCallback cacheCheckCallback) {
        this.cacheCheckCallback = cacheCheckCallback;
    }

    @Override
    public void onComplete(boolean success) {
        cacheCheckCallback.client.uploadBatchFiles(cacheCheckCallback.callback);
    }
}
