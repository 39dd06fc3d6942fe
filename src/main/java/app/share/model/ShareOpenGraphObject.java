/*
 * Open Graph object holding only the inherited bundle. This class offers only a parcel
 * constructor, reached directly or through CREATOR.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final  class ShareOpenGraphObject extends ShareOpenGraphBase<ShareOpenGraphObject,ShareOpenGraphBase.ShareOpenGraphBaseBuilder> {
    public final static Parcelable.Creator<ShareOpenGraphObject> CREATOR = new ShareOpenGraphObjectCreator();
    public ShareOpenGraphObject(Parcel in){
        super(in);
    }

}
