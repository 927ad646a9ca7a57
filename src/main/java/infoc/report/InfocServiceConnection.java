/*
 * On bind, it stores the service's `IRemoteService` in `InfocUtils.store` and copies the remote
 * session id into the local `ReportClient`, so both processes report under one session. On
 * disconnect it clears `store`.
 */
package infoc.report;

import app.report.core.ReportClient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public final class InfocServiceConnection
        implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        InfocUtils.store = IRemoteService.Stub.asInterface(service);
        InfocUtils.logDebug("=======================onServiceBinded==================");
        try {
            // If the remote call fails, the exception is only printed and the local session id
            // stays as it was.
            ReportClient.getInstance().setSessionId(InfocUtils.store.getSessionId());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        InfocUtils.logDebug("=======================onServiceDisconnected==================");
        InfocUtils.store = null;
    }
}
