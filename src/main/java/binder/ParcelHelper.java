/* Parcel writes of a binder and of an optional Parcelable. */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeBinder(Parcel data, IBinder binder) {
        data.writeStrongBinder(binder);
    }

    public static void writeParcelable(Parcel data, Parcelable value) {
        data.writeTypedObject(value, 0);
    }
}
