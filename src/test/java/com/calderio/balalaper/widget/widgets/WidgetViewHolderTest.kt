/*
 * Tests WidgetViewHolder through NoteWidget. NoteWidget's loadData builds RemoteViews on a worker
 * thread, and its loadWithType records its arguments. The tests cover how settings become the
 * visible, transparent and size level state, how load results come back on the main looper, and
 * inflating into a view group. They also cover the launch PendingIntent and the bitmap and
 * RemoteViews helpers.
 */
package com.calderio.balalaper.widget.widgets

import android.content.Context
import android.graphics.*
import android.graphics.drawable.*
import android.os.Looper
import android.view.View
import android.widget.*
import com.beckonandroid.server.ctseligib.a.MainActivity
import com.calderio.balalaper.widget.provider.*
import com.wk.wallpaper.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.AppTest

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetViewHolderTest : AppTest() {
    /**
     * With dynamic set to true, bind takes the loadWithType path instead of loadData, as the last
     * bind check shows.
     */
    class NoteWidget(context: Context, private val dynamic: Boolean = false) : WidgetViewHolder(context, "note") {
        var worker: Thread? = null
        var loaded = ""
        override fun isDynamic() = dynamic
        override fun loadData(data: String, callback: (Int, Long, RemoteViews?) -> Unit) {
            // Calls back from a new thread and keeps that thread in worker, so a test can join it
            // before idling the main looper.
            worker = Thread { callback(1, 7L, views().also { setRemoteTextView(it, R.id.tv_confirm, data) }) }.apply { start() }
        }
        override fun loadWithType(data: String, visible: Boolean, sizeLevel: Int?, type: WidgetType, callback: (Int, Long, RemoteViews?) -> Unit) {
            loaded = "$data $visible $sizeLevel $type"
            callback(2, 0L, null)
        }
        fun views() = RemoteViews(context.packageName, R.layout.dialog_confirm)
    }

    private val w by lazy { NoteWidget(app) }
    private fun ImageView.bmp() = (drawable as BitmapDrawable).bitmap
    private fun state() = "${w.isVisible} ${w.isTransparent} ${w.sizeLevel}"

    @Test
    fun bindAndLoadIntoGroup() {
        var got = ""
        w.bind(WidgetSettings("早安", true, true, 2)) { code, _, v -> got = "$code ${Looper.myLooper() == Looper.getMainLooper()} ${v != null}" }
        assertEquals("true true 2", state())
        // The worker has finished, yet got is still empty, so the holder posts the result to the
        // main looper instead of calling back on the worker; after idle, code 1 arrives on the
        // main thread with views.
        w.worker!!.join()
        assertEquals("", got)
        idle()
        assertEquals("1 true true", got)
        var view: View? = null
        // Loading into a group resets the state to not visible, not transparent, size level 0;
        // after the worker and an idle, the callback gets the inflated view holding the text.
        w.loadIntoGroup("晚安", FrameLayout(app)) { view = it }
        assertEquals("false false 0", state())
        w.worker!!.join(); idle()
        assertEquals("晚安", view!!.findViewById<TextView>(R.id.tv_confirm).text.toString())
        val d = NoteWidget(app, true)
        d.bind(WidgetSettings("日历", true, null, 3, WidgetType.REMOTE)) { code, _, _ -> got = "$code" }
        // loadWithType saw the text, visible true, size level 3 and REMOTE, and its code 2 reached
        // the bind callback.
        assertEquals("日历 true 3 REMOTE 2", "${d.loaded} $got")
    }

    @Test
    fun createLaunchIntent() {
        val pi = shadowOf(w.createLaunchIntent(app, app.packageName, 2, 5))
        // For these arguments the PendingIntent targets MainActivity with request code 517, and a
        // null third argument gives no PendingIntent at all.
        assertEquals("517 ${MainActivity::class.java.name}", "${pi.requestCode} ${pi.savedIntent.component!!.className}")
        assertNull(w.createLaunchIntent(app, app.packageName, null, 5))
    }

    @Test
    fun imagesAndRemoteSetters() {
        val src = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.RED) }
        // Tinting turns the red pixel blue and leaves the transparent pixel at 0.
        val t = w.tintBitmap(src, Color.BLUE)!!
        assertEquals(listOf(Color.BLUE, 0), listOf(t.getPixel(0, 0), t.getPixel(1, 0)))
        val iv = ImageView(app)
        // With no bitmap, the color becomes a PaintDrawable background and the image stays empty;
        // with a bitmap, the background is cleared and that same bitmap is set.
        w.setRoundedImage(iv, null, Color.GREEN, 8f)
        assertEquals(Color.GREEN, (iv.background as PaintDrawable).paint.color)
        assertNull(iv.bmp())
        w.setRoundedImage(iv, src, Color.GREEN, 8f)
        assertNull(iv.background)
        assertSame(src, iv.bmp())
        val rv = w.views()
        w.setRemoteTextView(rv, R.id.tv_confirm, "好", Color.RED, 20f, View.INVISIBLE)
        // A null bitmap yields a bitmap of the given width and height filled with the color, here
        // 4 by 3 and blue.
        w.setRemoteRoundedImage(rv, R.id.iv_close, null, Color.BLUE, 4, 3, 1f)
        var v = rv.apply(app, null)
        val tv = v.findViewById<TextView>(R.id.tv_confirm)
        assertEquals("好 ${Color.RED} ${View.INVISIBLE} 20.0", "${tv.text} ${tv.currentTextColor} ${tv.visibility} ${tv.textSize}")
        val b = v.findViewById<ImageView>(R.id.iv_close).bmp()
        assertEquals("4 3 ${Color.BLUE}", "${b.width} ${b.height} ${b.getPixel(2, 1)}")
        // A null resource clears the image that was set before.
        w.setRemoteImageResource(rv, R.id.iv_close, null)
        v = rv.apply(app, null)
        assertNull(v.findViewById<ImageView>(R.id.iv_close).bmp())
    }
}
