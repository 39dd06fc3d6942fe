/*
 * Parcelable creator that builds a ShareType from each parcel through its Parcel constructor and
 * allocates ShareType arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareTypeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ShareType(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareType[size];
    }
}
