// Stand-in for the Tencent COS XML SDK: one upload of a local file to bucket/cosPath. upload()
// runs on a background thread, PUTs the whole file to the service's base URL and reports to the
// result listener (accessUrl = the object's URL; an I/O error or a non-2xx answer -> onFail).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLUploadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;
    /** Files above this size would be sent in parts by the real SDK; kept as a value only. */
    public long multiUploadSizeDivision;
    /** Part size of a multi-part upload; kept as a value only. */
    public long sliceSize;
    public CosXmlResultListener cosXmlResultListener;

    public COSXMLUploadTask(CosXmlService service, String region, String bucket, String cosPath, String srcPath, String uploadId) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.cosXmlResultListener = listener;
    }

    public void upload() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        CosXmlResultListener listener = cosXmlResultListener;
        String url = service.getBaseUrl() + bucket + "/" + cosPath;
        Request httpRequest = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(srcPath)))
                .build();
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            if (listener == null) return;
            if (response.isSuccessful()) {
                CosXmlResult result = new CosXmlResult();
                result.httpCode = response.code();
                result.accessUrl = url;
                listener.onSuccess(request, result);
            } else {
                listener.onFail(request, null, new CosXmlServiceException("upload failed: HTTP " + response.code()));
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onFail(request, new CosXmlClientException(e.getMessage(), e), null);
            }
        }
    }
}
