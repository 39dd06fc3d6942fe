/*
 * Parcelable creator for ShareHashtag, used as ShareHashtag.CREATOR. It rebuilds one hashtag from
 * a parcel and allocates typed ShareHashtag arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

final public class ShareContentCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ShareHashtag(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareHashtag[size];
    }
}
