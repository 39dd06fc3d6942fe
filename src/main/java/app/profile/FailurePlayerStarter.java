package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

public final class FailurePlayerStarter implements Runnable {
    public final MusicService service;

    public FailurePlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        // A player that could not be created is skipped, and the service goes on without it.
        MediaPlayer failurePlayer = this.service.getFailurePlayer();
        if (failurePlayer != null) {
            failurePlayer.start();
            return;
        }
    }
}
