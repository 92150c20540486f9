/* A request to the Play-services remote service. */
package service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries one string across a binder; writeToParcel and createFromParcel must stay in step,
 * writing and reading that single string in the same order.
 */
public class Request implements Parcelable {
    public static final Creator<Request> CREATOR = new Creator<>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in.readString());
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    public final String payload;

    public Request(String payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(payload);
    }
}
