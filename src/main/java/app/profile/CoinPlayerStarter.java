package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

public final class CoinPlayerStarter implements Runnable {
    public final MusicService service;

    public CoinPlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        // A player that could not be created is skipped, and the service goes on without it.
        MediaPlayer coinPlayer = this.service.getCoinPlayer();
        if (coinPlayer != null) {
            coinPlayer.start();
            return;
        }
    }
}
