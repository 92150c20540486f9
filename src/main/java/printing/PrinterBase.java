/* A receipt printer: JSON text and image items, then start. */
package printing;

import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrinterBase {
    public abstract void printImage(JSONObject params) throws RemoteException, JSONException;

    public abstract void printText(JSONObject params) throws RemoteException, JSONException;

    public abstract int startPrinting() throws RemoteException, JSONException;
}
