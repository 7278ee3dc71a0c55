/*
 * Previews a video wallpaper full screen and lets the user apply it or go back. onCreate reads the
 * video path and mute flag from WallpaperHelper, builds a player for that path, and the player
 * gets a drawing surface once the TextureView's texture exists; onResume and onPause start and
 * pause it, and onDestroy stops it and releases the surface. The two static start methods store an
 * apply listener in a static field and launch for a result. The apply button hands off to that
 * listener when set; otherwise it sets the wallpaper through VideoWallpaperService, returns
 * RESULT_OK and finishes.
 */
package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpapersdk.R;
import com.wk.wallpapersdk.media.FullTextureView;
import com.wk.wallpapersdk.service.VideoWallpaperService;

import unnamed.StatusBarHelper;
import unnamed.VideoPlayer;
import unnamed.VideoPlayerFactory;
import unnamed.WallpaperHelper;

public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = DynamicWallpaperPreviewActivity.class.getSimpleName();
    /**
     * Static, set by both start methods before launch and cleared when the preview closes. While
     * it is non-null, the apply button hands off to it instead of setting the wallpaper and
     * finishing.
     */
    private static WallpaperHelper.ApplyListener pendingCallback = null;
    private VideoPlayer player;
    private Surface videoSurface;
    private FullTextureView textureView;
    private TextView applyButton;
    private ImageView backButton;
    private String videoPath;
    private boolean muted;

    /**
     * The listener is stored before launch so it is in place when the new activity's apply button
     * is tapped.
     */
    public static void startFromActivity(Activity activity, int requestCode, WallpaperHelper.ApplyListener listener){
        pendingCallback = listener;
        Intent intent = new Intent(activity, DynamicWallpaperPreviewActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Launched through the fragment so the fragment receives the result for requestCode.
     */
    public static void startFromFragment(Fragment fragment, int requestCode, WallpaperHelper.ApplyListener listener){
        pendingCallback = listener;
        Intent intent = new Intent(fragment.getActivity(), DynamicWallpaperPreviewActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        StatusBarHelper.setStatusBarStyle(this, true);
        // Path and mute flag are read before initPlayer, which uses both.
        videoPath = WallpaperHelper.getVideoPath(this);
        muted = WallpaperHelper.isMuted(this);
        initPlayer();
        initViews();
    }

    private void initPlayer() {
        textureView = findViewById(R.id.full_textureview);
        player = VideoPlayerFactory.createPlayer(2, this);
        player.setDataSource(videoPath);
        // Muted sets both channel volumes to 0; otherwise both are 1.
        player.setVolume(muted ? 0 : 1, muted ? 0f : 1f);
        player.setVideoSizeListener((width, height) -> {
            // The size is applied through post so the view changes on its UI thread, whatever
            // thread the player calls back on.
            textureView.post(new Runnable() {

                @Override
                public void run() {
                    textureView.setVideoSize(width, height);
                }
            });
        });
    }

    private void initViews() {
        applyButton = findViewById(R.id.btn_apply);
        backButton = findViewById(R.id.btn_back);

        textureView.setSurfaceTextureListener(surfaceListener);
        applyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Pauses, wraps the texture in a Surface for the player to draw into, then calls
            // reset; the Surface is kept so onDestroy can release it.
            if (player != null) {
                player.pause();
                videoSurface = new Surface(surface);
                player.setSurface(videoSurface);
                player.reset();
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true tells the TextureView to release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts only if not already playing, so resuming does not restart a running video.
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing while the activity is not in the foreground.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
        }
        if (videoSurface != null) {
            // Releases the Surface made in onSurfaceTextureAvailable.
            videoSurface.release();
        }
        // A closed preview lets go of its caller's listener; a recreated one still needs it.
        if (isFinishing()) {
            pendingCallback = null;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            if (pendingCallback != null) {
                // With a listener, the activity neither sets the wallpaper nor finishes; the
                // listener receives this activity and decides what follows.
                pendingCallback.onApply(this);
            }
            else {
                VideoWallpaperService.setWallpaper(this);
                // The result is set before finish so the caller's onActivityResult gets RESULT_OK
                // for its requestCode.
                setResult(RESULT_OK);
                finish();
            }
        }
        else if (v.getId() == R.id.btn_back) {
            finish();
        }

        // Tracking runs after either button is handled, including after finish is requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
