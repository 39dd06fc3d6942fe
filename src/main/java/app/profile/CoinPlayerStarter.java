/*
 * Runnable that starts the service's coin MediaPlayer. When getCoinPlayer returns null,
 * Intrinsics.throwNpe raises a NullPointerException instead, so the final throw null is never
 * reached.
 */
package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

import kotlin.jvm.internal.Intrinsics;

public final class CoinPlayerStarter implements Runnable {
    public final MusicService service;

    public CoinPlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        MediaPlayer coinPlayer = this.service.getCoinPlayer();
        if (coinPlayer != null) {
            coinPlayer.start();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
