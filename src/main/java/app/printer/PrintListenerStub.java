/*
 * Serves as the local Binder handed to a Morefun or SunYard printer service so that the service
 * can call back when printing ends. onTransact takes the descriptor and codes for the vendor
 * chosen by kind, and only logs what it receives.
 */
package app.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

/**
 * AIDL-Based print callback stub
 * Receives PRINT COMPLETION & ERROR notifications from Morefun or SunYard printers.
 */
public final class PrintListenerStub extends Binder implements IInterface {
    /**
     * print listener type:
     * <ul>
     * <li>{@code 0} - Morefun.
     * <li>any other value - Sunyard.
     * </ul>
     */
    public final int kind;

    /**
     * Constructs the callback stub.
     *
     * @param kind - print listener type to add (0 - Morefun, other - Sunyard)
     */
    public PrintListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles incoming callback notifications from the printer API.
     *
     * @param code - transaction code
     * @param data - incoming transaction data
     * @param reply - reply
     * @param flags - transaction flags, passed on to the base class
     * @return whether the transaction was handled
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes are matched per vendor. For kind 0 only code 1 is handled, and for any other kind
        // codes 1 and 2 are handled. Every other code goes to the Binder base implementation.
        switch (kind) {
            case 0:
                switch (code) {
                    // INTERFACE_TRANSACTION is the standard descriptor query, and answering with
                    // the listener descriptor lets the caller confirm which interface it reached.
                    case INTERFACE_TRANSACTION -> {
                        reply.writeString("com.morefun.yapi.device.printer.OnPrintListener");
                        return true;
                    }
                    case 1 -> {
                        // enforceInterface checks the caller's interface token against this
                        // descriptor and throws if it differs, before any argument is read.
                        data.enforceInterface("com.morefun.yapi.device.printer.OnPrintListener");
                        Log.d("FlutterPresenterPlugin:MFPrinter", "prinitng finished with error " + data.readInt());
                        // Writing no exception lets the caller's readException() return normally.
                        reply.writeNoException();
                        return true;
                    }
                    default -> {
                        return super.onTransact(code, data, reply, flags);
                    }
                }
            default:
                switch (code) {
                    case 1 -> {
                        data.enforceInterface("com.sunyard.api.printer.OnPrintListener");
                        Log.d("FlutterPresenterPlugin:SunYardPrinter", "prinitng finished OK");
                        reply.writeNoException();
                        return true;
                    }
                    case 2 -> {
                        data.enforceInterface("com.sunyard.api.printer.OnPrintListener");
                        // The single int argument is logged as the error code, while SunYard code
                        // 1 carries no arguments.
                        Log.d("FlutterPresenterPlugin:SunYardPrinter", "prinitng finished with error " + data.readInt());
                        reply.writeNoException();
                        return true;
                    }
                    case INTERFACE_TRANSACTION -> {
                        reply.writeString("com.sunyard.api.printer.OnPrintListener");
                        return true;
                    }
                    default -> {
                        return super.onTransact(code, data, reply, flags);
                    }
                }
        }
    }
}
