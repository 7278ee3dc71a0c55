/*
 * Two permission helpers: one requests the external storage read and write permissions through
 * PermissionUtils, and the other checks whether SET_WALLPAPER is already granted.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils

object WallpaperPermissionUtils {
    /** Asks for the storage permissions; [callback] hears whether they were granted. */
    fun requestStoragePermission(callback: PermissionUtils.SimpleCallback) {
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .callback(callback)
            .request()
    }

    /**
     * Only checks and never asks; true exactly when the result equals PERMISSION_GRANTED.
     */
    fun hasWallpaperPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.SET_WALLPAPER) == PackageManager.PERMISSION_GRANTED
}
