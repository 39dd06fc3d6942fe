/*
 * Parcelable photo share model made of a bundle, a bitmap, an image URI, a user-generated flag and
 * a caption. writeToParcel writes them in the same order the constructor reads them.
 */
package app.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

final public class SharePhoto extends ShareBundleContent {
    public final static Parcelable.Creator<SharePhoto> CREATOR = new SharePhotoCreator();
    public final Bitmap image;
    public final boolean userGenerated;
    public final Uri imageUri;
    public final String caption;

    /**
     * Reads the SharePhoto properties from a parcel.
     *
     * @param in_ reading share SharePhoto object properties from a parcel
     */
    public SharePhoto(Parcel in_){
        super(in_);
        image = in_.readParcelable(Bitmap.class.getClassLoader());
        imageUri = in_.readParcelable(Uri.class.getClassLoader());
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        userGenerated = in_.readByte() != 0;
        caption = in_.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The bundle goes first because the ShareBundleContent constructor reads it before the
        // fields below.
        out.writeBundle(super.bundle);
        out.writeParcelable(image, 0);
        out.writeParcelable(imageUri, 0);
        out.writeByte((byte) (userGenerated ? 1 : 0));
        out.writeString(caption);

    }
}
