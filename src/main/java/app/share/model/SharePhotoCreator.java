/*
 * Parcelable creator for SharePhoto, used as its CREATOR. It reads one photo per parcel and
 * allocates typed SharePhoto arrays.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

final public class SharePhotoCreator  implements Parcelable.Creator{

        @Override
        public Object createFromParcel(Parcel in) {
            return new SharePhoto(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new SharePhoto[size];
        }

}
