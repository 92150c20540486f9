/*
 * Binder the remote service calls back; kind 1 completes the task source with the result, or with
 * an error for a non-zero status.
 */
package service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import completion.TaskSource;

public class ResultCallbackStub extends Binder {
    public static final String DESCRIPTOR = "service.IResultCallback";
    public final int kind;
    public final TaskSource source;

    public ResultCallbackStub(int kind, TaskSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (kind != 1 || code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        String result = data.readString();
        if (status == 0) {
            source.result = result;
        } else {
            source.error = new RemoteException("status " + status + ": " + result);
        }
        return true;
    }
}
