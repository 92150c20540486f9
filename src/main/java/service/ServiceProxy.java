/* Proxy of the Play-services remote service. */
package service;

import android.os.IBinder;

import binder.BaseProxy;

public class ServiceProxy extends BaseProxy {
    public static final String DESCRIPTOR = "service.IRequestService";

    public ServiceProxy(IBinder remote) {
        super(DESCRIPTOR, remote);
    }
}
