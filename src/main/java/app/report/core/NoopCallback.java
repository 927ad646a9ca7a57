/*
 * Completion callback that ignores the result, for callers that need no notification.
 */
package app.report.core;

import k0.upload.callback.CompletionCallback;

public class NoopCallback implements CompletionCallback {
    @Override
    public void onComplete(boolean success) {
        // noop callback;
    }
}
