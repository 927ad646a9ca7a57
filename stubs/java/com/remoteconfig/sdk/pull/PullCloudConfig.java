// Stand-in for the cloud-config/push SDK (not in Maven Central): pulls the product's cloud config.
// start() fetches requestUrl (the app builds it as baseUrl + "/" + product + urlPath +
// buildParams()) from the cloud stand-in server on a worker thread, keeps the config text for
// ConfigFileHelper and hands it to pullCallback. baseUrl is the host of the setting
// -Dcloud.base.url (default http://127.0.0.1:8005/scannersvc/), i.e. the cloud stand-in.
package com.remoteconfig.sdk.pull;

import android.content.Context;

import com.cloudconfig.client.ipc.ConfigFileHelper;
import com.remoteconfig.sdk.env.CloudEnv;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PullCloudConfig {
    private static final PullCloudConfig INSTANCE = new PullCloudConfig();

    public static PullCloudConfig getInstance() {
        return INSTANCE;
    }

    public Context context;
    public String urlPath = "/config/pull";
    public String requestUrl;
    public boolean inited;
    public PullCallback pullCallback;

    public String getBaseUrl() {
        String cloud = System.getProperty("cloud.base.url", "http://127.0.0.1:8005/scannersvc/");
        String root = URI.create(cloud).resolve("/").toString();
        return root.substring(0, root.length() - 1);
    }

    public String buildParams() {
        String channel = CloudEnv.channelId == null ? "" : CloudEnv.channelId;
        return "?channel=" + channel;
    }

    public void start() {
        if (!inited) {
            return;
        }
        final String url = requestUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String data = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(3000);
                    conn.setReadTimeout(3000);
                    if (conn.getResponseCode() == 200) {
                        try (InputStream in = conn.getInputStream()) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buf = new byte[4096];
                            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                            data = new String(out.toByteArray(), StandardCharsets.UTF_8);
                        }
                    }
                } catch (Exception ignored) {
                }
                if (data != null) {
                    ConfigFileHelper.setData(data);
                }
                if (pullCallback != null) {
                    pullCallback.onPullResult(data != null, data);
                }
            }
        }, "cloud-config-pull").start();
    }
}
