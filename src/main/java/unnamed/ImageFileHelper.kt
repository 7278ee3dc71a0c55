package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Files the system cropper writes into. */
object ImageFileHelper {
    /** From API 30, the MediaStore row of the last file made, through which the cropper writes it. */
    var cropUri: Uri? = null
        private set

    /**
     * A new jpg path under Pictures, named with a "_CROP" suffix for a crop result. From API 30 the
     * file is the one MediaStore gives the new row (it may rename it), reached through [cropUri].
     */
    fun createCropFile(context: Context, isCrop: Boolean): File {
        val name = "IMG_${System.currentTimeMillis()}${if (isCrop) "_CROP" else ""}.jpg"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            cropUri = null
            return File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        cropUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val path = cropUri?.let { context.contentResolver.query(it, arrayOf(MediaStore.Images.Media.DATA), null, null, null) }
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        return File(path ?: File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).path)
    }
}
