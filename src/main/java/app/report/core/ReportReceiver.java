/*
 * Turns system broadcasts into report actions for one ReportClient. Connectivity changes and the
 * activity timer post a delayed cache check on the client's handler, and locale changes refresh
 * the common values.
 */
package app.report.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import infoc.report.DataParser;
import infoc.report.InfocUtils;

/**
 * 系统广播接收者
 */
public class ReportReceiver extends BroadcastReceiver {
    public final ReportClient client;

    public ReportReceiver(ReportClient client) {
        this.client = client;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String an = intent.getAction();
        // Broadcasts without an action are ignored.
        if (TextUtils.isEmpty(an)) return;

        if (an.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            //网络之间变化，检查一下缓存
            if (client.handler == null || client.uploadingCache) return;
            InfocUtils.logDebug("20秒后触发网络事件");
            // Each connectivity broadcast posts its own delayed check, and the interval rules in
            // reportCacheData stop the extra ones from uploading again.
            client.handler.postDelayed(client.cacheCheckTask, 20 * 1000);
        } else if (an.equals("com.cm.base.infoc.kinfoc.ActivityTimer")) {
            if (client.handler == null || client.uploadingCache) return;
            InfocUtils.logDebug(" 60秒后执行定时触发：" + System.currentTimeMillis());
            client.handler.postDelayed(client.cacheCheckTask, 60 * 1000);
        } else if (an.equals(Intent.ACTION_LOCALE_CHANGED)) {
            InfocUtils.logDebug("本地环境发生变化");
            DataParser.getInstance().fillCommonValues();
        }
    }
}
