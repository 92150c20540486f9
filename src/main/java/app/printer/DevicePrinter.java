/*
 * Drives a Morefun or SunYard printer through its Binder service. The constructor obtains the
 * vendor's service interface, printImage and printText turn JSON requests into bitmaps, and
 * startPrinting sends a start transaction and registers a PrintListenerStub for completion
 * callbacks. Morefun output is handed over with appendImage, while each SunYard line is pushed at
 * once as PNG bytes through printImage. Several calls marshal Parcels by hand: they write the
 * interface token, transact on the proxy's remote binder, read back any remote exception and
 * recycle both Parcels in finally.
 */
package app.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Layout;
import android.util.Log;

import java.io.ByteArrayOutputStream;

import printing.BitmapUtils;
import printing.PrinterBase;

import org.json.JSONException;
import org.json.JSONObject;

import app.pos.R;
import presenter.Presenter;
import connection.AppContext;
import binding.ServiceBinder;
import device.DeviceManager;
import deviceservice.AuxLcd;
import morefun.MfPrinter;
import morefun.MfPrinterProxy;
import sunyard.SunYardPrinter;
import sunyard.SunYardPrinterProxy;
import fonts.FontStyle;

/**
 * This class is implementation of mf/sunyard printers.
 */
public final class DevicePrinter extends PrinterBase {
    /**
     * Printer service interface.
     */
    public IInterface printer;

    /**
     * Supplies the Context used to inflate text rows, and for Morefun the DeviceManager lookup.
     */
    public final Presenter presenter;
    /**
     * printer id:
     * <ul>
     * <li>{@code 0} - morefun.</li>
     * <li>{@code 1} - sunyard.</li>
     * </ul>
     */
    public final int printerType;

    /**
     * Constructs printer fro specific device.
     *
     * @param presenter - presenter
     * @param printerType - id to instantiate printer (1 - Sunyard, other - Morefun)
     */
    public DevicePrinter(Presenter presenter, int printerType) throws RemoteException {
        // Construction treats every value except 1 as Morefun, so any such value is kept as 0, the
        // value the print methods below take for Morefun.
        this.printerType = printerType == 1 ? 1 : 0;
        switch (printerType) {
            case 1: {
                this.presenter = presenter;
                AppContext appContext = AppContext.instance;
                SunYardPrinter sunYardPrinter = null;
                try {
                    // The SunYard binder comes from the app-wide connection held by
                    // AppContext.instance, not from the presenter.
                    IBinder binder = ((ServiceBinder) appContext.connection).getPrinterBinder();
                    if (binder != null) {
                        // queryLocalInterface gives an interface only when the service lives in
                        // this process; unless that is already a proxy, the binder is wrapped in a
                        // SunYardPrinterProxy that forwards calls through remote.
                        IInterface local = binder.queryLocalInterface("com.sunyard.api.printer.IPrinter");
                        if (local instanceof SunYardPrinterProxy) {
                            sunYardPrinter = (SunYardPrinter) local;
                        } else {
                            SunYardPrinterProxy proxy = new SunYardPrinterProxy();
                            proxy.remote = binder;
                            sunYardPrinter = proxy;
                        }
                    }
                } catch (RemoteException e) {
                    // A failed lookup is printed, and sunYardPrinter then stays null.
                    e.printStackTrace();
                }
                this.printer = sunYardPrinter;
                if (sunYardPrinter == null) {
                    throw new RemoteException("SunYard printer service is not available");
                }
                SunYardPrinterProxy sunYardProxy = (SunYardPrinterProxy) sunYardPrinter;
                // transaction 2 of the printer service with argument 10
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor the service checks, or the call is
                    // rejected before the int is read.
                    data.writeInterfaceToken("com.sunyard.api.printer.IPrinter");
                    data.writeInt(10);
                    sunYardProxy.remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply, so a
                    // failing setup call surfaces from the constructor.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
                break;
            }
            default:
                Log.d("FlutterPresenterPlugin:MFPrinter", "MFDevicePrinter::MFDevicePrinter");
                this.presenter = presenter;
                try {
                    Log.d("FlutterPresenterPlugin:MFPrinter", "MFDevicePrinter getting printer");
                    // The Morefun interface is fetched from the DeviceManager singleton's service
                    // and stored in printer within the same expression.
                    MfPrinter mfPrinter = (MfPrinter) (this.printer = ((AuxLcd) DeviceManager.getInstance(presenter.context, presenter).service).getPrinter());
                    Log.d("FlutterPresenterPlugin:MFPrinter", "MFDevicePrinter initilizing printer");
                    ((MfPrinterProxy) mfPrinter).initPrinter();
                    Bundle bundle = new Bundle();
                    bundle.putInt("graylevel", -2);
                } catch (Throwable e) {
                    // Any failure, including a bad cast or a null service, is logged and thrown
                    // on, so no object is built without a printer.
                    Log.e("FlutterPresenterPlugin:MFPrinter", "MFDevicePrinter::MFDevicePrinter", e);
                    throw e;
                }
                break;
        }
    }

    /**
     * Prints image from the path.
     *
     * @param params - JSON with 'file_path' key
     */
    @Override
    public final void printImage(JSONObject params) throws RemoteException, JSONException {
        // file_path is required, and getString throws JSONException when it is missing.
        Bitmap bitmap = BitmapUtils.loadBitmap(params.getString("file_path"));
        Bundle bundle;
        switch (printerType) {
            case 0:
                ((MfPrinterProxy) printer).appendImage(bitmap);
                break;
            default:
                // SunYard takes the image as encoded bytes with an empty Bundle of options, so the
                // bitmap is compressed to PNG, where the quality argument has no effect because
                // PNG is lossless.
                bundle = new Bundle();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bytes = stream.toByteArray();
                ((SunYardPrinterProxy) printer).printImage(bundle, bytes);
                break;
        }
    }

    /**
     * Prints text.
     *
     * @param params - text parameters
     */
    @Override
    public final void printText(JSONObject params) throws RemoteException, JSONException {
        String text = params.getString("text");
        // font_style is optional: a missing key gives an empty string, which maps to NORMAL like
        // any other unknown value.
        FontStyle style = switch (params.optString("font_style")) {
            case "bold" -> FontStyle.BOLD;
            case "italic" -> FontStyle.ITALIC;
            default -> FontStyle.NORMAL;
        };
        // font_size and align are required, and align only tells centre (either spelling) apart
        // from everything else, which becomes ALIGN_NORMAL.
        int font_size = params.getInt("font_size");
        Layout.Alignment alignment = switch (params.getString("align")) {
            case "center", "centre" ->
                Layout.Alignment.ALIGN_CENTER;
            default ->
                Layout.Alignment.ALIGN_NORMAL;
        };
        switch (printerType) {
            case 0: {
                Bitmap bitmap;
                // A tab after the first character splits the line into a left and a right column,
                // so Total<tab>12.50 prints Total on the left and 12.50 on the right. A tab at
                // position 0 does not count here, and the alignment decides instead.
                if (text.indexOf("\t") > 0) {
                    String parts[] = text.split("\t");
                    // Anything other than exactly two parts prints the raw text on the left. This
                    // covers three columns, and also a trailing tab, because split drops the
                    // trailing empty string and leaves one part.
                    if (parts.length != 2) {
                        bitmap = renderText(text, "", "", font_size, style);
                    } else {
                        bitmap = renderText(parts[0], "", parts[1], font_size, style);
                    }
                } else {
                    // Alignment chooses which of the three row slots gets the text, and the other
                    // two stay empty.
                    bitmap = switch (alignment) {
                        case ALIGN_NORMAL ->
                            renderText(text, "", "", font_size, style);
                        case ALIGN_CENTER ->
                            renderText("", text, "", font_size, style);
                        case ALIGN_OPPOSITE ->
                            renderText("", "", text, font_size, style);
                        default ->
                            renderText(text, "", "", font_size, style);
                    };
                }
                ((MfPrinterProxy) printer).appendImage(bitmap);
                break;
            }
            default:
                // The same column and alignment rules as the Morefun branch apply, but each line
                // is printed at once by printBitmap.
                if (text.indexOf("\t") > 0) {
                    String parts[] = text.split("\t");
                    if (parts.length != 2) {
                        printBitmap(text, "", "", font_size, style);
                    } else {
                        printBitmap(parts[0], "", parts[1], font_size, style);
                    }
                } else {
                    switch (alignment) {
                        case ALIGN_CENTER ->
                            printBitmap("", text, "", font_size, style);
                        case ALIGN_OPPOSITE ->
                            printBitmap("", "", text, font_size, style);
                        case ALIGN_NORMAL ->
                            printBitmap(text, "", "", font_size, style);
                        default ->
                            printBitmap(text, "", "", font_size, style);
                    }
                }
                break;
        }
    }

    /**
     * Renders text into bitmap.
     *
     * @param leftText - left-aligned text
     * @param centerText - centered text
     * @param rightText - right-aligned text
     * @param fontSize - font size
     * @param style - font style
     * @return bitmap with rendered text
     */
    public Bitmap renderText(String leftText, String centerText, String rightText,
                             int fontSize, FontStyle style) {
        // Inflates a row from the given layout with the three texts, font size and style, then
        // draws it into a bitmap.
        Context context = this.presenter.context;
        return BitmapUtils.toBitmap(
            BitmapUtils.inflateRow(context, R.layout.morefun_print_row, leftText, centerText, rightText, fontSize, style));
    }

    /**
     * Prints text using Sunyard underlying driver.
     *
     * @param leftText - left-aligned text
     * @param centerText - centered text
     * @param rightText - right-aligned text
     * @param fontSize - font size
     * @param style - font style
     */
    public void printBitmap(String leftText, String centerText, String rightText,
                            int fontSize, FontStyle style)
        throws RemoteException {
        // Unlike renderText, this sends the bitmap straight away with an empty options Bundle, so
        // every printed line is its own service call.
        Bundle bundle = new Bundle();
        Context context = this.presenter.context;
        Bitmap bitmap = BitmapUtils.toBitmap(
            BitmapUtils.inflateRow(context, R.layout.sunyard_print_row,
                leftText, centerText, rightText, fontSize, style));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        ((SunYardPrinterProxy) printer).printImage(bundle, bytes);
    }

    /**
     * Starts printing.
     *
     * @return {@code 0} for SunYard, otherwise the result of the Morefun printer service
     */
    @Override
    public final int startPrinting() throws RemoteException {
        // Both branches send a start transaction and then hand the service a fresh
        // PrintListenerStub, whose only effect is to log the service's callbacks.
        IInterface current = this.printer;
        switch (printerType) {
            case 0: {
                MfPrinterProxy printer = (MfPrinterProxy) current;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.morefun.yapi.device.printer.Printer");
                    data.writeInt(5);
                    data.writeInt(0);
                    // The result of transact is not checked, and readException runs on the reply.
                    printer.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                Log.d("FlutterPresenterPlugin:MFPrinter", "mf pritning started");
                // attachInterface ties the stub to its descriptor, so queryLocalInterface on it
                // returns the stub itself within the same process.
                PrintListenerStub listener = new PrintListenerStub(0);
                listener.attachInterface(listener, "com.morefun.yapi.device.printer.OnPrintListener");
                Parcel listenerData = Parcel.obtain();
                Parcel listenerReply = Parcel.obtain();
                try {
                    listenerData.writeInterfaceToken("com.morefun.yapi.device.printer.Printer");
                    // writeStrongBinder passes the stub as a live Binder reference, which lets the
                    // service call its onTransact later.
                    listenerData.writeStrongBinder(listener);
                    printer.remote.transact(3, listenerData, listenerReply, 0);
                    listenerReply.readException();
                    // For Morefun, the int in the listener reply is the method's result; it is
                    // read after readException, so a remote error throws instead of returning.
                    return listenerReply.readInt();
                } finally {
                    listenerReply.recycle();
                    listenerData.recycle();
                }
            }
            default: {
                SunYardPrinterProxy printer = (SunYardPrinterProxy) current;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.sunyard.api.printer.IPrinter");
                    // SunYard sends transaction 7 with a single int, and registers the listener
                    // with transaction 8 rather than 3.
                    data.writeInt(6);
                    printer.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                PrintListenerStub listener = new PrintListenerStub(1);
                listener.attachInterface(listener, "com.sunyard.api.printer.OnPrintListener");
                Parcel listenerData = Parcel.obtain();
                Parcel listenerReply = Parcel.obtain();
                try {
                    listenerData.writeInterfaceToken("com.sunyard.api.printer.IPrinter");
                    listenerData.writeStrongBinder(listener);
                    printer.remote.transact(8, listenerData, listenerReply, 0);
                    // Nothing beyond the exception status is read from this reply, so the SunYard
                    // branch always returns 0.
                    listenerReply.readException();
                } finally {
                    listenerReply.recycle();
                    listenerData.recycle();
                }
                return 0;
            }
        }
    }
}
