/*
 * Forwards activity resume and pause events, keyed by the activity's local class name, to the
 * reporting code. When InfocUtils.store holds a remote service, the name goes through that
 * service. Otherwise the ReportClient singleton gets onResume or onPause. The other lifecycle
 * callbacks do nothing.
 */
package infoc.report;

import app.report.core.ReportClient;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * 监听页面的 resume / pause，并转发给上报模块
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public void onActivityStarted(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityResumed(Activity activity) {
        InfocUtils.logDebug(" onActivityResumed name:" + activity.getLocalClassName());
        // The store field is read once into a local, so the null check and the call below both use
        // the same reference even if the field changes in between.
        IRemoteService store = InfocUtils.store;
        if (store != null) {
            try {
                store.setUserId(activity.getLocalClassName());
            } catch (RemoteException ex) {
                // A failed remote call is only printed, and the ReportClient fallback is not tried
                // in that case.
                ex.printStackTrace();
            }
        } else {
            ReportClient.getInstance().onResume(activity.getLocalClassName());
        }
    }

    public void onActivityPaused(Activity activity) {
        InfocUtils.logDebug(" onActivityPaused name:" + activity.getLocalClassName());
        System.currentTimeMillis();
        IRemoteService store = InfocUtils.store;
        if (store != null) {
            try {
                // On pause the name goes through setChannel; on resume it goes through setUserId.
                store.setChannel(activity.getLocalClassName());
            } catch (RemoteException ex) {
                ex.printStackTrace();
            }
        } else {
            ReportClient.getInstance().onPause(activity.getLocalClassName());
        }
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
