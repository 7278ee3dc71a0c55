/*
 * Runs a live wallpaper that plays the video file WallpaperHelper names on the wallpaper surface,
 * and can open the system chooser on itself. Each engine makes its player when its surface
 * appears, plays or pauses it as visibility changes, and stops and drops it when the surface goes.
 */
package com.wk.wallpapersdk.service;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import unnamed.VideoPlayer;
import unnamed.VideoPlayerFactory;
import unnamed.WallpaperHelper;

/**
 * The live wallpaper that loops WallpaperHelper's video, muted as stored.
 */
public class VideoWallpaperService extends WallpaperService {

    /** Opens the system's live wallpaper chooser on this wallpaper. */
    public static void setWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(context, VideoWallpaperService.class));
        // A context that is not an Activity has no task to start into, so the chooser needs a new
        // task or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        private VideoPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A fresh player for each surface, since onSurfaceDestroyed stops and drops the
            // previous one.
            player = VideoPlayerFactory.createPlayer(2, VideoWallpaperService.this);
            player.setSurface(holder.getSurface());
            player.setDataSource(WallpaperHelper.getVideoPath(VideoWallpaperService.this));
            // A visibility change before this point found no player and was ignored, so an engine
            // already visible starts playing here.
            if (isVisible()) {
                play();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Visibility can change before the surface exists or after it is gone; with no player
            // there is nothing to play or pause.
            if (player == null) {
                return;
            }
            if (visible) {
                play();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (player != null) {
                player.stop();
                // Cleared so later visibility changes are ignored until the next surface makes a
                // new player.
                player = null;
            }
        }

        private void play() {
            // The mute setting is read at every start, so a change applies the next time the
            // wallpaper becomes visible.
            float volume = WallpaperHelper.isMuted(VideoWallpaperService.this) ? 0f : 1f;
            player.setVolume(volume, volume);
            player.start();
        }
    }
}
