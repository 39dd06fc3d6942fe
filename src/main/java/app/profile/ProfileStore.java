/*
 * Stores one Profile as a JSON string in private SharedPreferences, using Gson in both directions,
 * and keeps a privacy-accepted flag in a second preferences file. Changes follow a load, modify,
 * save cycle. saveProfile replaces the whole stored JSON, so a profile loaded earlier and saved
 * later overwrites anything saved in between.
 */
package app.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileStore {
    public final Gson serializer;
    public final SharedPreferences prefs;

    public ProfileStore(Context context) {
        if (context != null) {
            // The whole profile is one JSON string in this file, under a key of the same name.
            SharedPreferences sharedPreferences = context.getSharedPreferences("session_key", Context.MODE_PRIVATE);
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            this.prefs = sharedPreferences;
            this.serializer = new Gson();
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public final boolean isPrivacyAccepted(Context context) {
        if (context != null) {
            // The privacy flag lives in the "shared" file under "privacy". It reads false until
            // setPrivacyAccepted has stored a value.
            return context.getSharedPreferences("shared", Context.MODE_PRIVATE).getBoolean("privacy", false);
        }
        Intrinsics.checkNotNullParameter(context, "context");
        throw null;
    }

    public final void saveProfile(Profile profile) {
        if (profile != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("session_key", this.serializer.toJson(profile));
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so the next loadProfile already sees the new JSON.
            editor.apply();
            return;
        }
        Intrinsics.checkNotNullParameter(profile, "profile");
        throw null;
    }

    public final void setPrivacyAccepted(Context context, boolean accepted) {
        if (context != null) {
            context.getSharedPreferences("shared", Context.MODE_PRIVATE).edit().putBoolean("privacy", accepted).apply();
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    public final Profile loadProfile() {
        Profile profile = this.serializer.fromJson(this.prefs.getString("session_key", ""), Profile.class);
        // A null result from Gson is replaced by new Profile(), so callers get the all-defaults
        // profile rather than null.
        return profile != null ? profile : new Profile();
    }
}
