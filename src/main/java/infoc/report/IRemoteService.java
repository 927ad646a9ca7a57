/*
 * Binder interface that lets another process read the session id and set the user id and channel
 * on the `ReportClient` singleton of the process that hosts `Stub`. `Stub.onTransact` dispatches
 * incoming codes to that singleton. `Proxy` marshals each call into Parcels led by the interface
 * token. Both sides must agree on `DESCRIPTOR`, the transaction numbering and the order of values
 * in each Parcel.
 */
package infoc.report;

import app.report.core.ReportClient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    void setUserId(String value) throws RemoteException;

    void setChannel(String value) throws RemoteException;

    String getSessionId() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteService {
        /**
         * `enforceInterface` on the receiving side rejects Parcels whose token differs from this
         * string.
         */
        private static final String DESCRIPTOR = "com.cm.base.infoc.base.IMyAidlInterface";
        /**
         * Codes are offsets from `FIRST_CALL_TRANSACTION`; renumbering them breaks callers built
         * against the old numbering.
         */
        static final int TRANSACTION_getSessionId = Binder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setUserId = Binder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setChannel = Binder.FIRST_CALL_TRANSACTION + 2;

        // Cast an IBinder object into an com.cm.base.infoc.base.IMyAidlInterface interface,
        // generating a proxy if needed.
        public static IRemoteService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return ((IRemoteService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under `DESCRIPTOR` so that `queryLocalInterface` in
            // `asInterface` can find it.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the token string.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getSessionId: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the session of the `ReportClient` in the hosting process; it runs on a
                    // binder thread.
                    String _result = ReportClient.getInstance().sessionId;
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setUserId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ReportClient.getInstance().setUserId(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setChannel: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ReportClient.getInstance().setChannel(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled here fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IRemoteService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setUserId(String userId) throws RemoteException {
                // Parcels come from a pool; the `finally` block returns both on success and on
                // exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userId);
                    mRemote.transact(Stub.TRANSACTION_setUserId, _data, _reply, 0);
                    // Rethrows here any exception the stub side wrote into the reply;
                    // `writeNoException` on that side makes this a no-op.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setChannel(String channel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channel);
                    mRemote.transact(Stub.TRANSACTION_setChannel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSessionId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSessionId, _data, _reply, 0);
                    _reply.readException();
                    // Must read exactly what the stub wrote after `writeNoException`: one string.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
