/*
 * Stand-in for a Play-services remote service: answers code 2 through the callback binder with a
 * result made from the request, or an error status for a request without payload.
 */
package stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import service.Request;

public class RequestService extends Binder {
    public static final int INVALID_REQUEST = 13;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("service.IRequestService");
        IBinder callback = data.readStrongBinder();
        Request request = data.readTypedObject(Request.CREATOR);
        boolean valid = request != null && request.payload != null && !request.payload.isEmpty();
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken("service.IResultCallback");
            answer.writeInt(valid ? 0 : INVALID_REQUEST);
            answer.writeString(valid ? "handled " + request.payload : "request without payload");
            callback.transact(1, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
