package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.subtitles.ControlUrl;

/**
 * ControlUrl's creator. Reads in the order that ControlUrl.writeToParcel writes: url,
 * then controlCode.
 */
public final class ParcelCreator implements Parcelable.Creator<ControlUrl> {
    public final int id;

    public ParcelCreator(int id) {
        this.id = id;
    }

    @Override
    public final ControlUrl createFromParcel(Parcel parcel) {
        // The reads must stay in the order of the writes; swapping them would misread the parcel.
        return new ControlUrl(parcel.readString(), parcel.readInt());
    }

    @Override
    public final ControlUrl[] newArray(int size) {
        return new ControlUrl[size];
    }
}
