/*
 * Upload callback bound to a ReportClient and a tag. A failed upload saves the encrypted bytes to
 * an "encrypt" data file under the client's context, and a successful one is only logged.
 */
package infoc.report;

import app.report.core.ReportClient;
import k0.upload.callback.UploadCallback;

public class EncryptedUploader implements UploadCallback {
    public final ReportClient recorder;
    public final String tag;


    public EncryptedUploader(ReportClient reporter, String tagName) {
        recorder = reporter;
        tag = tagName;
    }

    /**
     * Runs when the upload fails: the bytes are written to a file named by the tag, then the
     * failure is logged.
     */
    @Override
    public void encryptAndSend(byte[] data) {
        InfocUtils.writeDataFile(recorder.context, "encrypt", tag, data);
        InfocUtils.logDebug("上报加密数据失败："+ tag);
    }

    @Override
    public void onSuccess() {
        InfocUtils.logDebug("上报加密数据成功：" +tag);
    }
}
