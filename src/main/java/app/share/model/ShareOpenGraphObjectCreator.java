/*
 * Parcelable creator for ShareOpenGraphObject, used as its CREATOR. It reads one object per parcel
 * and allocates typed arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

final public class ShareOpenGraphObjectCreator implements Parcelable.Creator{
    @Override
    public Object createFromParcel(Parcel in){
        return  new ShareOpenGraphObject(in);
    }

    @Override
    public Object[] newArray(int size){
        return new ShareOpenGraphObject[size];
    }

}
