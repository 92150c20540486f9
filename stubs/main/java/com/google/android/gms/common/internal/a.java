/* Stand-in for the Play-services base client: q() gives the interface of the connected service. */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class a {
    private final IBinder binder;

    protected a(IBinder binder) {
        this.binder = binder;
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    public IInterface q() {
        return createServiceInterface(binder);
    }
}
