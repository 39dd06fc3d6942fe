/*
 * Bound service that owns three MediaPlayer instances: a looping background track plus one-shot
 * coin and failure sounds. Clients reach the service object through the MusicBinder returned by
 * onBind, then call startMusic, pauseMusic or the play methods. onCreate prepares all three
 * players, and onDestroy stops and releases them. Volumes are read from the saved profile on each
 * call and divided by 100 for setVolume, and playback starts on new threads through starter
 * runnables that are given this service.
 */
package com.zenberen.mon.misc;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import app.profile.CoinPlayerStarter;
import app.profile.FailurePlayerStarter;
import app.profile.MusicPlayerStarter;
import app.profile.ProfileStore;

import com.zenberen.mon.R;

public final class MusicService extends Service {
    public MediaPlayer musicPlayer;
    public MediaPlayer coinPlayer;
    public MediaPlayer failurePlayer;
    public final MusicBinder binder = new MusicBinder();

    public final class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    public void initMusicPlayer() {
        try {
            // MediaPlayer.create returns null on failure; setLooping then throws, the catch
            // swallows it, and musicPlayer keeps its previous value.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.pm);
            mediaPlayer.setLooping(true);
            ProfileStore storage = new ProfileStore(getApplicationContext());
            float volume = storage.loadProfile().musicVolume / 100.0f;
            mediaPlayer.setVolume(volume, volume);

            musicPlayer = mediaPlayer;
        } catch (Exception ignored) {}
    }

    public void pauseMusic() {
        if(musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();
    }

    public void playFailureSound() {
        if(failurePlayer == null) createFailurePlayer();
        int volume = new ProfileStore(getApplicationContext()).loadProfile().soundVolume;
        // Covers the case where create failed and left the player null.
        if(failurePlayer != null) {
            // Dividing by 100.0f keeps this in floating point: a stored 75 gives 0.75f, whereas
            // integer division would give 0.
            failurePlayer.setVolume(volume / 100.0f, volume / 100.0f);
        }
        new Thread(new FailurePlayerStarter(this)).start();
    }

    public void playCoinSound() {
        // Each call drops the current coin player and builds a new one, unlike playFailureSound,
        // which reuses its player once created.
        coinPlayer = null;
        createCoinPlayer();
        int volume = new ProfileStore(getApplicationContext()).loadProfile().soundVolume;
        if(coinPlayer != null) {
            coinPlayer.setVolume(volume / 100.0f, volume / 100.0f);
        }
        try {
            new Thread(new CoinPlayerStarter(this)).start();
        } catch(Exception ignored) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void createCoinPlayer() {
        try {
            this.coinPlayer = MediaPlayer.create(this, R.raw.coin);
        } catch(Exception ignored) {
        }
    }

    public void createFailurePlayer() {
        try {
            this.failurePlayer = MediaPlayer.create(this, R.raw.failure);
        } catch(Exception ignored) {
        }
    }

    public MediaPlayer getCoinPlayer() {
        return coinPlayer;
    }

    public MediaPlayer getFailurePlayer() {
        return failurePlayer;
    }

    public MediaPlayer getMusicPlayer() {
        return musicPlayer;
    }

    public void startMusic() {
        try {
            // Rebuilds the player when an earlier creation failed and left it null.
            if(musicPlayer == null) initMusicPlayer();
            (new Thread(new MusicPlayerStarter(this))).start();
        } catch(Exception e) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initMusicPlayer();
        createCoinPlayer();
        createFailurePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(musicPlayer != null) {
            try {
                // The finally block clears the field even if stop or release throws.
                musicPlayer.stop();
                musicPlayer.release();
            } finally {
                musicPlayer = null;
            }
        }
        if(coinPlayer != null) {
            try {
                coinPlayer.stop();
                coinPlayer.release();
            } finally {
                coinPlayer = null;
            }
        }
        if(failurePlayer != null) {
            try {
                failurePlayer.stop();
                failurePlayer.release();
            } finally {
                failurePlayer = null;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, if it had been
        // started.
        return START_STICKY;
    }
}
