/*
 * Bound service that exposes the process-wide ReportClient singleton to other components through
 * the IRemoteService binder interface.
 */
package com.cm.base.infoc.base;

import app.report.core.ReportClient;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import infoc.report.IRemoteService;

public class InfocService extends Service {
    public InfocBinder binder;

    public final class InfocBinder extends IRemoteService.Stub {
        @Override
        public void setUserId(String userId) {
            // Passes the given id straight to ReportClient.onResume.
            ReportClient.getInstance().onResume(userId);
        }

        @Override
        public void setChannel(String channel) {
            ReportClient.getInstance().onPause(channel);
        }

        @Override
        public String getSessionId() {
            // Reads the singleton's sessionId field directly, so callers see whatever value it
            // holds at call time.
            return ReportClient.getInstance().sessionId;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per service instance in onCreate, which Android runs before onBind, so onBind
        // never returns null.
        this.binder = new InfocBinder();
    }
}
