/*
 * Open Graph action whose values live in the inherited bundle. It is created either by cloning a
 * builder's bundle or by reading a bundle from a parcel.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final  class ShareOpenGraphAction extends ShareOpenGraphBase<ShareOpenGraphAction,ShareOpenGraphAction.ShareOpenGraphActionBuilder> {
    public final static Parcelable.Creator<ShareOpenGraphAction> CREATOR=new ShareOpenGraphActionCreator();

     /**
      * The creator argument is ignored. The base class clones the builder's bundle, so later
      * builder changes do not reach this action.
      */
     public ShareOpenGraphAction(ShareOpenGraphActionBuilder bundle, ShareOpenGraphActionCreator creator){
        super(bundle);
     }

    /**
     * @return The action type.
     */
    public String getOgType() {
        // Bundle.getString gives null when og:type is absent or does not hold a string.
        return bundle.getString("og:type");
    }

    public ShareOpenGraphAction(Parcel in_){
        super(in_);
    }

    /**
     * Builder for the ShareOpenGraphAction .
     */
    public static final class ShareOpenGraphActionBuilder
            extends ShareOpenGraphBaseBuilder<ShareOpenGraphAction, ShareOpenGraphActionBuilder> {
    }

}
