/*
 * Checks ProfileStore against the Robolectric application context. A first load gives the default
 * profile, and a saved profile with its saved level reads back equal through a fresh store. The
 * privacy flag is kept apart from the profile. Each test gets new field instances, and Robolectric
 * resets application storage between tests, so every test starts from a first run.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.level.FieldEntry;
import app.level.LevelSave;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileStoreTest {
    final Context context = RuntimeEnvironment.getApplication();
    final ProfileStore store = new ProfileStore(context);

    @Test
    public void aFirstRunReadsAProfileOfDefaults() {
        Profile profile = store.loadProfile();
        assertEquals(1000, profile.coin);
        assertEquals(3, profile.banana);
        assertEquals(3, profile.life);
        assertEquals(2, profile.strawBerry);
        assertEquals(100, profile.musicVolume);
        assertEquals(100, profile.soundVolume);
        assertEquals(new Profile(), profile);
    }

    @Test
    public void aSavedProfileWithItsLevelReadsBackEqual() {
        LevelSave level = new LevelSave(true, 4, 30, 2,
                new ArrayList<>(List.of(new FieldEntry("rock", 1.5f, 2f, -1, -1, false, true))),
                new ArrayList<>(List.of(new FieldEntry("police", 0f, 45f, 7, 3, false, false))), 0);
        // The values differ from the defaults checked above, so a field the store lost would read
        // back changed and fail the equality.
        Profile profile = new Profile(false, "https://saved.example/", false, 20, 30, 150, 1, 2, 0, level, 0);
        store.saveProfile(profile);
        // A fresh store reads the saved data, so equality cannot come from anything the first
        // store held in memory; the matching hash shows equals and hashCode agree.
        assertEquals(profile, new ProfileStore(context).loadProfile());
        assertEquals(profile.hashCode(), new ProfileStore(context).loadProfile().hashCode());
        // Saving a profile leaves the privacy flag unset.
        assertFalse(store.isPrivacyAccepted(context));
    }

    @Test
    public void thePrivacyFlagLivesApartFromTheProfile() {
        assertFalse(store.isPrivacyAccepted(context));
        store.setPrivacyAccepted(context, true);
        // Saving a default profile after setting the flag leaves the flag set, and the profile
        // read back is still the default, so neither write touches the other.
        store.saveProfile(new Profile());
        assertTrue(store.isPrivacyAccepted(context));
        assertEquals(new Profile(), store.loadProfile());
    }
}
