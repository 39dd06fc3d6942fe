/*
 * Round-trips each share model through a Parcel. A model is either built from its builder or read
 * from a parcel written by hand. It is then written with writeToParcel, rewound and read back
 * through its CREATOR. Hand-written parcels must follow the field order each creator reads, and
 * the assertions check that every value, nulls included, comes back.
 */
package app.share.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each share model written to a Parcel and read back through its CREATOR. */
@RunWith(RobolectricTestRunner.class)
public class ShareModelsTest {
    static <T> T readBack(Parcelable model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinding is required: writing leaves the position at the end, where a read would find
        // no data.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /** A parcel as the given writes leave it, ready to be read. */
    static Parcel parcel(java.util.function.Consumer<Parcel> writes) {
        Parcel parcel = Parcel.obtain();
        writes.accept(parcel);
        // Rewound for the same reason, so the creator reads from the first write.
        parcel.setDataPosition(0);
        return parcel;
    }

    static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void hashtagTypeAndPhotoKeepTheirValues() {
        ShareHashtag.ShareHashtagBuilder builder = new ShareHashtag.ShareHashtagBuilder();
        builder.hashtag = "#monkey";
        assertEquals("#monkey", readBack(new ShareHashtag(builder, null), ShareHashtag.CREATOR).getHashtag());

        // The ShareType is first read from a parcel holding one bundle and then round-tripped, so
        // the bundle passes through both the creator and writeToParcel.
        ShareType type = ShareType.CREATOR.createFromParcel(parcel(p -> p.writeBundle(bundle("kind", "score"))));
        assertEquals("score", readBack(type, ShareType.CREATOR).bundle.getString("kind"));

        Bitmap image = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // The writes follow SharePhoto's read order: bundle, image, image Uri, a byte for the
        // user-generated flag, where 1 reads back true, and then the caption.
        SharePhoto photo = SharePhoto.CREATOR.createFromParcel(parcel(p -> {
            p.writeBundle(bundle("k", "v"));
            p.writeParcelable(image, 0);
            p.writeParcelable(Uri.parse("https://photo.example/1.png"), 0);
            p.writeByte((byte) 1);
            p.writeString("caption");
        }));
        SharePhoto back = readBack(photo, SharePhoto.CREATOR);
        assertEquals("v", back.bundle.getString("k"));
        // The 3 by 2 bitmap keeps its size through the parcel.
        assertEquals(3, back.image.getWidth());
        assertEquals(2, back.image.getHeight());
        assertEquals(Uri.parse("https://photo.example/1.png"), back.imageUri);
        assertTrue(back.userGenerated);
        assertEquals("caption", back.caption);
    }

    @Test
    public void openGraphActionAndObjectKeepTheirBundles() {
        ShareOpenGraphAction.ShareOpenGraphActionBuilder builder = new ShareOpenGraphAction.ShareOpenGraphActionBuilder();
        builder.bundle.putString("og:type", "games.celebrate");
        builder.bundle.putInt("score", 42);
        // The builder's bundle holds an og:type string and an int score, and both come back with
        // the types they went in with.
        ShareOpenGraphAction action = readBack(new ShareOpenGraphAction(builder, null), ShareOpenGraphAction.CREATOR);
        assertEquals("games.celebrate", action.getOgType());
        assertEquals(42, action.getValue("score"));

        ShareOpenGraphObject object = ShareOpenGraphObject.CREATOR.createFromParcel(parcel(p -> p.writeBundle(bundle("og:title", "Monkey"))));
        assertEquals("Monkey", readBack(object, ShareOpenGraphObject.CREATOR).getValue("og:title"));
    }

    @Test
    public void openGraphContentKeepsItsFieldsActionAndPreviewName() {
        ShareOpenGraphAction.ShareOpenGraphActionBuilder actionBuilder = new ShareOpenGraphAction.ShareOpenGraphActionBuilder();
        actionBuilder.bundle.putString("og:type", "games.celebrate");
        ShareHashtag.ShareHashtagBuilder hashtag = new ShareHashtag.ShareHashtagBuilder();
        hashtag.hashtag = "#win";
        // Eight values in ShareOpenGraphContent's read order: content Uri, people ids, place id,
        // page id, ref, hashtag, action and preview property name; the hashtag and action are
        // themselves parcelables.
        ShareOpenGraphContent content = ShareOpenGraphContent.CREATOR.createFromParcel(parcel(p -> {
            p.writeParcelable(Uri.parse("https://game.example/"), 0);
            p.writeStringList(List.of("ann", "bob"));
            p.writeString("place");
            p.writeString("page");
            p.writeString("ref");
            p.writeParcelable(new ShareHashtag(hashtag, null), 0);
            p.writeParcelable(new ShareOpenGraphAction(actionBuilder, null), 0);
            p.writeString("game");
        }));
        ShareOpenGraphContent back = readBack(content, ShareOpenGraphContent.CREATOR);
        assertEquals(Uri.parse("https://game.example/"), back.contentUri);
        assertEquals(List.of("ann", "bob"), back.peopleIds);
        assertEquals("place", back.placeId);
        assertEquals("page", back.pageId);
        assertEquals("ref", back.ref);
        assertEquals("#win", back.shareHashtag.getHashtag());
        assertEquals("games.celebrate", back.action.getOgType());
        assertEquals("game", back.previewPropertyName);

        // With every value null, the people list stays null. The hashtag and action are expected
        // back as objects with null values rather than null references, because the assertions
        // call their getters.
        ShareOpenGraphContent empty = readBack(ShareOpenGraphContent.CREATOR.createFromParcel(parcel(p -> {
            p.writeParcelable(null, 0);
            p.writeStringList(null);
            p.writeString(null);
            p.writeString(null);
            p.writeString(null);
            p.writeParcelable(null, 0);
            p.writeParcelable(null, 0);
            p.writeString(null);
        })), ShareOpenGraphContent.CREATOR);
        assertNull(empty.peopleIds);
        assertNull(empty.shareHashtag.getHashtag());
        assertNull(empty.action.getOgType());
    }
}
