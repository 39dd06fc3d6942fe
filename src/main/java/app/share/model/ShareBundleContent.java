/*
 * Base for share models whose parcel data starts with a Bundle. The constructor consumes the
 * Bundle first, so subclasses must read their own fields after super and write the bundle first.
 */
package app.share.model;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ShareBundleContent implements ShareModel {
    public final Bundle bundle;

    public ShareBundleContent(Parcel parcel) {
        bundle = parcel.readBundle();
    }
}
