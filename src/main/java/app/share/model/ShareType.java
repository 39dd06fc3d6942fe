/*
 * Parcels share content whose state is one bundle held by ShareBundleContent.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Share content whose whole state is its bundle.
 */
public final class ShareType extends ShareBundleContent {
    public final static Parcelable.Creator<ShareType> CREATOR = new ShareTypeCreator();

    public ShareType(Parcel in_) {
        super(in_);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the bundle is written, so a reader of this parcel must expect nothing after it.
        out.writeBundle(bundle);
    }
}
