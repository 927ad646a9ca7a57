/*
 * Upload callback bound to one chunk file. On success it deletes the file and logs the result. On
 * failure the senders call encryptAndSend, which hands the file to InfocUtils.renameChunkFile.
 */
package infoc.report2;

import infoc.report.InfocUtils;
import k0.upload.callback.UploadCallback;

import java.io.File;

/**
 * Socket上报后修改文件名、或删除文件
 *
 */
public class FileCallback implements UploadCallback {

    /**
     * The chunk file whose bytes were sent; both callbacks act on it, not on the data passed in.
     */
    private final File file;

    public FileCallback(File file) {
        this.file = file;
    }

    @Override
    public void encryptAndSend(byte[] data) {
        // The data argument is ignored; only the file this callback was built with is touched.
        InfocUtils.renameChunkFile(file);
        InfocUtils.logDebug("" + file.getName() + "");
    }

    @Override
    public void onSuccess() {
        boolean deleteResult = file.delete();
        InfocUtils.logDebug("" + file.getName() + "" + deleteResult);
    }
}
