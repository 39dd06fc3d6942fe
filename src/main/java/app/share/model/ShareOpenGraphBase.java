package app.share.model;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Set;

/**
 * Open Graph values kept in a bundle.
 */

public abstract class ShareOpenGraphBase <
        P extends ShareOpenGraphBase,
        E extends ShareOpenGraphBase.ShareOpenGraphBaseBuilder>
        implements ShareModel {

    public final Bundle bundle;

    /**
     * Builders start with an empty bundle, which subclasses fill before building.
     */
    public abstract static class ShareOpenGraphBaseBuilder<P extends ShareOpenGraphBase, E extends ShareOpenGraphBaseBuilder> implements  ShareBuilder<P,E>{
        public Bundle bundle;
        public ShareOpenGraphBaseBuilder(){
             bundle = new Bundle();
        }

    };

    /**
     * Returns the value stored for the given key.
     */
    public Object getValue(String key) {
        // Returns null for a key that is absent.
        return bundle.get(key);
    }

    /**
     * Returns the keys of the objects contained in the bundle.
     */
    public Set<String> getKeys() {
        return bundle.keySet();
    }

    /**
     * Fields are copied from the builder.
     */
     public ShareOpenGraphBase(ShareOpenGraphBaseBuilder<P,E> builder){
        // Cloning keeps later edits to the builder's bundle out of this object; values inside are
        // shared, not copied.
        this.bundle = (Bundle)builder.bundle.clone();
    }
    public ShareOpenGraphBase(Parcel in_){
    // The class loader lets the bundle unmarshal Parcelable values of app classes.
    bundle = in_.readBundle(ShareOpenGraphBaseBuilder.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole state is this one bundle, so it must stay the only value written.
        out.writeBundle(bundle);
    }
}
