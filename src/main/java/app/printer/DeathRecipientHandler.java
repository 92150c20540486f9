/*
 * Reacts to the death of a remote service binder by logging it through the presenter, dropping the
 * stale service reference and asking the DeviceManager held by the Host to connect again.
 */
package app.printer;

import android.os.IBinder;

import service.Host;
import device.DeviceManager;
import presenter.Presenter;

/**
 * This class handles the case when the service binder dies.
 * It is used to perform any necessary cleanup or disconnection logic when the remote service
 * terminates unexpectedly.
 *
 * @see IBinder.DeathRecipient
 */
public final class DeathRecipientHandler implements IBinder.DeathRecipient {

    /**
     * Holder of the {@code DeviceManager} notified when the binder dies.
     */
    public final Host owner;

    public DeathRecipientHandler(Host owner) {
        this.owner = owner;
    }

    /**
     * Callback method invoked when the binder connection is lost.
     *
     * <p>Unless the manager is disposed, it logs the event, drops the service
     * and calls {@code DeviceManager.connect()}.
     */
    @Override
    public final void binderDied() {
        DeviceManager manager = owner.manager;
        // A disposed manager is left alone, so a binder dying after teardown never starts a
        // reconnect.
        if (manager.disposed) {
            return;
        }
        Presenter logger = manager.presenter;
        if (logger != null) {
            logger.log("======binderDied======");
        }
        // The dead reference is cleared before connect() runs.
        manager.service = null;
        manager.connect();
    }

}
