package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

public final class MusicPlayerStarter implements Runnable {
    public final MusicService service;

    public MusicPlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        // A player that could not be created is skipped, and the service goes on without it.
        MediaPlayer musicPlayer = this.service.getMusicPlayer();
        if (musicPlayer != null) {
            musicPlayer.start();
            return;
        }
    }
}
