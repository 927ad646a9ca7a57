/*
 * Callback pair for an upload: one method receives the encrypted bytes, the other signals success.
 */
package k0.upload.callback;

public interface UploadCallback {

    void encryptAndSend(byte[] encryptedData);

    void onSuccess();

}
