/*
 * Runnable that starts the service's failure MediaPlayer. When getFailurePlayer returns null,
 * Intrinsics.throwNpe raises a NullPointerException instead, so the final throw null is never
 * reached.
 */
package app.profile;

import android.media.MediaPlayer;

import com.zenberen.mon.misc.MusicService;

import kotlin.jvm.internal.Intrinsics;

public final class FailurePlayerStarter implements Runnable {
    public final MusicService service;

    public FailurePlayerStarter(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void run() {
        MediaPlayer failurePlayer = this.service.getFailurePlayer();
        if (failurePlayer != null) {
            failurePlayer.start();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
