/*
 * Runnable that starts the service's music MediaPlayer. When getMusicPlayer returns null,
 * Intrinsics.throwNpe raises a NullPointerException instead, so the final throw null is never
 * reached.
 */
package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

import kotlin.jvm.internal.Intrinsics;

public final class MusicPlayerStarter implements Runnable {
    public final MusicService service;

    public MusicPlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        MediaPlayer musicPlayer = this.service.getMusicPlayer();
        if (musicPlayer != null) {
            musicPlayer.start();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
