/*
 * Parcelable creator for ShareOpenGraphAction, used as its CREATOR. Each parcel becomes an action
 * through the parcel constructor, and newArray allocates typed arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareOpenGraphActionCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new ShareOpenGraphAction(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ShareOpenGraphAction[size];
    }

}
