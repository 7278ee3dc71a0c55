/*
 * Checks ImageViewAware on an ImageView that is never measured or attached. The view's max width
 * and height serve as its size, CENTER_CROP maps to CROP, a bitmap is shown through a
 * BitmapDrawable, and an AnimationDrawable is set unchanged and running.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.nostra13.universalimageloader.core.assist.ViewScaleType
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class ImageViewAwareTest : AppTest() {
    @Test
    fun sizeScaleAndImages() {
        val v = ImageView(app).apply { maxWidth = 120; maxHeight = 80; scaleType = ImageView.ScaleType.CENTER_CROP }
        val aware = ImageViewAware(v)
        // The view has no laid-out size, so 120 x 80 can only come from its max width and height.
        assertEquals(listOf(120, 80), listOf(aware.width, aware.height))
        assertEquals(ViewScaleType.CROP, aware.scaleType)
        val bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // setImageBitmap reports true when it has set the bitmap on the live view.
        assertTrue(aware.setImageBitmap(bmp))
        assertSame(bmp, (v.drawable as BitmapDrawable).bitmap)
        val anim = AnimationDrawable().apply { addFrame(ColorDrawable(1), 50); addFrame(ColorDrawable(2), 50) }
        aware.setImageDrawable(anim)
        assertSame(anim, v.drawable)
        assertTrue(anim.isRunning)
    }
}
