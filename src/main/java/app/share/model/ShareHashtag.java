package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hashtag attached to shared content.
 */
public  class ShareHashtag implements ShareModel {
    public final static Parcelable.Creator<ShareHashtag> CREATOR = new ShareContentCreator();
    public final String hashtag;

    /**
     * Takes only the hashtag string from the builder; later changes to the builder do not reach
     * this object.
     */
    public ShareHashtag(ShareHashtagBuilder builder, ShareContentCreator creator){
        hashtag = builder.hashtag;
    }

     public String getHashtag() {
        return hashtag;
    }

    /**
     * Constructor to initialize a ShareHashtag object.
     *
     * @param in_ reading ShareHashtag object properties from a parcel.
     */
    public ShareHashtag(Parcel in_) {
        // Reads the single string written by writeToParcel; the value may be null.
        hashtag = in_.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(hashtag);
    }


    /**
     * Plain holder for the hashtag string passed to the builder constructor.
     */
    public  static class ShareHashtagBuilder implements ShareBuilder<ShareHashtag,ShareHashtagBuilder> {
         public String hashtag;
    }
}
