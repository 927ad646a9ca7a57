/*
 * Updates the reporting client from broadcasts. One action sets its session id, one switches its
 * report state, and one merges extra values into the common data held by the DataParser singleton.
 */
package com.cm.base.infoc.base;

import app.report.core.ReportClient;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.cm.base.infoc.bean.ReportState;

import infoc.report.DataParser;
import infoc.report.InfocUtils;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        CharSequence message = intent.getAction();
        InfocUtils.logDebug("接收到广播：" + message);
        String sessionId;
        // Actions are matched exactly with equals, so senders must use these strings verbatim; any
        // other action is ignored.
        if ("com.cm.base.infoc,broadcast.update_sessionid".equals(message)) {
            sessionId = intent.getStringExtra("sessionid");
            ReportClient.getInstance().setSessionId(sessionId);
        } else if ("com.cm.base.infoc,broadcast.change_report_state".equals(message)) {
            // The sessionId variable is reused here to hold the report-state extra.
            sessionId = intent.getStringExtra("reportState");
            InfocUtils.logDebug("接收到开关状态广播：" + sessionId);
            // Only OPEN, SAVE_ONLY and CLOSED change the state. Any other value, including a
            // different letter case, leaves the state as it was.
            if (sessionId.equals("OPEN")) {
                ReportClient.getInstance().setReportState(ReportState.OPEN);
            } else if (sessionId.equals("SAVE_ONLY")) {
                ReportClient.getInstance().setReportState(ReportState.SAVE_ONLY);
            } else if (sessionId.equals("CLOSED")) {
                ReportClient.getInstance().setReportState(ReportState.CLOSED);
            }
        } else if ("com.cm.base.infoc,broadcast.update_public_data".equals(message)) {
            ContentValues extraCommonValue = (ContentValues) intent.getParcelableExtra("publicData");
            // Merges into the live map held by DataParser, so broadcast values overwrite keys
            // already present. If that map does not exist yet, the update is dropped.
            ContentValues commonValues = DataParser.getInstance().commonValues;
            if (commonValues != null) {
                commonValues.putAll(extraCommonValue);
            }
        }
    }
}
