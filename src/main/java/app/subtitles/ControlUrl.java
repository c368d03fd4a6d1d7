/*
 * Immutable metadata entry that pairs a URL with the 8-bit control code SubtitleParser reads for
 * it, and that can be passed through a Parcel.
 */
package app.subtitles;

import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelCreator;

import media.MetadataEntry;

public final class ControlUrl implements MetadataEntry {
    public static final Parcelable.Creator<ControlUrl> CREATOR = new ParcelCreator(14);
    public final int controlCode;
    public final String url;

    public ControlUrl(String url, int controlCode) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as the URL first and the code second; reading it back must use the same order.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
