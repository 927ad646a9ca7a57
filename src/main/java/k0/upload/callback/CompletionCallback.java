/*
 * Called once a reporting run finishes, with a success flag.
 */
package k0.upload.callback;

public interface CompletionCallback {
    void onComplete(boolean flag);
}
