/*
 * Maps a seek bar's progress to the volume of the MusicService music player and stores the raw
 * progress as musicVolume in the profile. Volume follows the same log curve as DualVolumeListener,
 * and progress below 8 mutes the player.
 */
package app.ui.settings;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.profile.Profile;
import app.profile.ProfileStore;

import com.zenberen.mon.misc.MusicService;

public final class MusicVolumeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Base of the volume curve. With base 100, progress 50 gives about 0.85.
     */
    public final double logBase;
    public final MusicService musicService;
    public final SettingsFragment owner;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public MusicVolumeListener(double logBase, MusicService service, SettingsFragment settingsFragment) {
        this.logBase = logBase;
        this.musicService = service;
        this.owner = settingsFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The log of the progress in base logBase. With a base of 100, progress 10 gives 0.5 and
        // progress 100 gives 1.0.
        float log = (float) (Math.log(progress) / Math.log(this.logBase));
        // Progress under 8 mutes the player. The log value is used only from 8 up, so progress 0
        // never yields a negative-infinity volume.
        if (progress < 8) {
            MusicService service = this.musicService;
            if (service != null) {
                MediaPlayer musicPlayer = service.getMusicPlayer();
                if (musicPlayer != null) {
                    musicPlayer.setVolume(0.0f, 0.0f);
                }
            }
        } else {
            MusicService service = this.musicService;
            if (service != null) {
                MediaPlayer musicPlayer = service.getMusicPlayer();
                if (musicPlayer != null) {
                    musicPlayer.setVolume(log, log);
                }
            }
        }
        // The profile is saved even when the service or player is null, so the slider position
        // persists without any audio.
        ProfileStore store = this.owner.getPrefs();
        Profile profile = this.owner.getPrefs().loadProfile();
        profile.musicVolume = progress;
        store.saveProfile(profile);
    }
}
