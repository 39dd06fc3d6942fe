/*
 * Open Graph share content. After the common ShareContent fields it parcels an action and then a
 * preview property name, read and written in that order.
 */
package app.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final  class ShareOpenGraphContent extends ShareContent<ShareOpenGraphContent,Object> {
    public final static Parcelable.Creator<ShareOpenGraphContent> CREATOR= new ShareOpenGraphContentCreator();
    public final ShareOpenGraphAction action;
    public final String previewPropertyName;

    public ShareOpenGraphContent(Parcel in){
        super(in);
        // The action is always rebuilt through a fresh builder, so action is never null; when no
        // action was parceled, its bundle is empty. Otherwise the bundle is copied and og:type is
        // stored again, so {og:type=x} reads back as {og:type=x}. If og:type was absent, however,
        // the key is added with a null value and getKeys then includes it.
        ShareOpenGraphAction.ShareOpenGraphActionBuilder actionBuilder = new ShareOpenGraphAction.ShareOpenGraphActionBuilder();
        ShareOpenGraphAction actionInput = in.readParcelable(ShareOpenGraphAction.class.getClassLoader());
        if (actionInput!=null){
            actionBuilder.bundle.putAll((Bundle) actionInput.bundle.clone());
            String ogType = actionInput.getOgType();
            actionBuilder.bundle.putString("og:type",ogType);
        }
        action = new ShareOpenGraphAction (actionBuilder, null);
        previewPropertyName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // super writes the common fields first, matching the order in which super(in) reads them.
        super.writeToParcel(out, flags);
        out.writeParcelable(action, 0);
        out.writeString(previewPropertyName);
    }
}
