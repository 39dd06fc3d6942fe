/*
 * Common Parcelable supertype of the share models and builder bounds; it adds no members.
 */
package app.share.model;

import android.os.Parcelable;

public  interface ShareModel  extends Parcelable{}
