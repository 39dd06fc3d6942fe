/*
 * Parcelable base that holds the fields shared by content types. The parcel constructor reads
 * content URI, people ids, place, page, ref and hashtag in that order, and writeToParcel writes
 * them in the same order. Subclasses append their own fields after calling super in both, so any
 * change here must keep the two sequences aligned.
 */
package app.share.model;

import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Properties common to shared content: content URI, people, place, page, ref and hashtag.
 */
public abstract class ShareContent<P extends ShareContent, E>
        implements ShareModel {
    public final Uri contentUri;
    public final List<String> peopleIds;
    public final String placeId;
    public final String pageId;
    public final String ref;
    public final ShareHashtag shareHashtag;


    /**
     * Constructor to initialize a ShareContent object.
     *
     * @param in_ reading ShareContent object properties from a parcel.
     */
    public ShareContent(Parcel in_) {
        contentUri = in_.readParcelable(Uri.class.getClassLoader());
        List<String> ids = new ArrayList<String>();
        in_.readStringList(ids);
        // An empty list is kept as null. Writing null gives a length of -1, which readStringList
        // treats as no items, so both null and empty read back as null.
        peopleIds = ids.size() == 0 ? null : Collections.unmodifiableList(ids);
        placeId = in_.readString();
        pageId = in_.readString();
        ref = in_.readString();
        // The hashtag is rebuilt through a builder, so shareHashtag is never null after reading.
        // When no hashtag was parceled, it holds a ShareHashtag whose hashtag is null, and the
        // creator argument passed below is ignored by that constructor.
        ShareHashtag.ShareHashtagBuilder hashtagBuilder = new ShareHashtag.ShareHashtagBuilder();
        ShareHashtag hashtag = in_.readParcelable(ShareHashtag.class.getClassLoader());
        if (hashtag != null) {
            hashtagBuilder.hashtag = hashtag.getHashtag();
        }
        shareHashtag = new ShareHashtag(hashtagBuilder, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(contentUri, 0);
        out.writeStringList(peopleIds);
        out.writeString(placeId);
        out.writeString(pageId);
        out.writeString(ref);
        out.writeParcelable(shareHashtag, 0);
    }
}
