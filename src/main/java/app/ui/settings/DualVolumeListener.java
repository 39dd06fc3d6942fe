/*
 * Reacts to a seek bar by setting the same volume on both the coin and failure players of a
 * MusicService, then saving the raw progress as soundVolume in the profile. The volume is the
 * logarithm of the progress in base logBase, and any progress below 8 mutes both players instead.
 * A missing service or player is skipped, but the profile is still saved on every change.
 */
package app.ui.settings;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.profile.Profile;
import app.profile.ProfileStore;

import com.zenberen.mon.misc.MusicService;

public final class DualVolumeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Base of the progress-to-volume curve. Progress equal to logBase maps to full volume 1.0.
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

    public DualVolumeListener(double logBase, MusicService service, SettingsFragment settingsFragment) {
        this.logBase = logBase;
        this.musicService = service;
        this.owner = settingsFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The log of the progress in base logBase. With a base of 100, progress 10 gives 0.5 and
        // progress 100 gives 1.0.
        float log = (float) (Math.log(progress) / Math.log(this.logBase));
        // Below 8 the players are silenced outright, which also keeps progress 0, whose log is
        // negative infinity, from reaching setVolume. At the edge, progress 8 with base 100 gives
        // about 0.45.
        if (progress < 8) {
            MusicService coinService = this.musicService;
            if (coinService != null) {
                MediaPlayer coinPlayer = coinService.getCoinPlayer();
                if (coinPlayer != null) {
                    coinPlayer.setVolume(0.0f, 0.0f);
                }
            }
            MusicService failureService = this.musicService;
            if (failureService != null) {
                MediaPlayer failurePlayer = failureService.getFailurePlayer();
                if (failurePlayer != null) {
                    failurePlayer.setVolume(0.0f, 0.0f);
                }
            }
        } else {
            MusicService coinService = this.musicService;
            if (coinService != null) {
                MediaPlayer coinPlayer = coinService.getCoinPlayer();
                if (coinPlayer != null) {
                    coinPlayer.setVolume(log, log);
                }
            }
            MusicService failureService = this.musicService;
            if (failureService != null) {
                MediaPlayer failurePlayer = failureService.getFailurePlayer();
                if (failurePlayer != null) {
                    failurePlayer.setVolume(log, log);
                }
            }
        }
        // Each change loads the profile from the owner's store, sets soundVolume and writes it
        // back. The value is therefore saved on every move of the bar, not only when tracking
        // stops.
        ProfileStore store = this.owner.getPrefs();
        Profile profile = this.owner.getPrefs().loadProfile();
        profile.soundVolume = progress;
        store.saveProfile(profile);
    }
}
