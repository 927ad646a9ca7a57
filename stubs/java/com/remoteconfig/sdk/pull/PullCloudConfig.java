// Stand-in for the cloud-config/push SDK (not in Maven Central): pulls the product's cloud config.
// The stand-in fetches nothing: start() only reports "no config" to pullCallback, so every
// ConfigFileHelper.getString(...) keeps answering its default. A later stand-in server is reached
// by pointing baseUrl at it (the app builds requestUrl = baseUrl + "/" + product + urlPath +
// buildParams()) and fetching requestUrl in start().
package com.remoteconfig.sdk.pull;

import android.content.Context;

import com.remoteconfig.sdk.env.CloudEnv;

public class PullCloudConfig {
    private static final PullCloudConfig INSTANCE = new PullCloudConfig();

    public static PullCloudConfig getInstance() {
        return INSTANCE;
    }

    public Context context;
    public String baseUrl = "https://cloudconfig.example.com";
    public String urlPath = "/config/pull";
    public String requestUrl;
    public boolean inited;
    public PullCallback pullCallback;

    public String buildParams() {
        String channel = CloudEnv.channelId == null ? "" : CloudEnv.channelId;
        return "?channel=" + channel;
    }

    public void start() {
        if (!inited) {
            return;
        }
        if (pullCallback != null) {
            pullCallback.onPullResult(false, null);
        }
    }
}
