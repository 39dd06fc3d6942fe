/*
 * Parcelable creator for ShareOpenGraphContent, used as its CREATOR. It reads one content object
 * per parcel and allocates typed arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

final public class ShareOpenGraphContentCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new ShareOpenGraphContent(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareOpenGraphContent[size];
    }
}
