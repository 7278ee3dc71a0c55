package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system's live wallpaper chooser on the wallpaper service of this app named by the
 * "componentName" extra, and hands the chooser's result back to its caller.
 */
public class LiveWallpaperSettingDelegateActivity extends Activity {
    private static final int REQUEST_CODE_CHOOSER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated while the chooser is open: it is still there.
        if (savedInstanceState != null) {
            return;
        }
        String className = getIntent().getStringExtra("componentName");
        if (className != null) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, className));
            try {
                startActivityForResult(intent, REQUEST_CODE_CHOOSER);
                return;
            } catch (ActivityNotFoundException e) {
                // No chooser on this device: nothing was set.
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
