/*
 * A base class for home-screen widget holders. bind() stores the visibility, transparency and size
 * level from WidgetSettings, then sends the data to loadData or loadWithType depending on
 * isDynamic(), with the caller's callback wrapped so results go through postToMainThread.
 * loadIntoGroup reuses bind with a preview callback that inflates the returned RemoteViews against
 * a ViewGroup. The remaining helpers set text, images, tints, sizes and click intents on local
 * views or RemoteViews, and do nothing when the target is null.
 */
package com.calderio.balalaper.widget.widgets

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RemoteViews
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calderio.balalaper.widget.provider.WidgetSettings
import com.calderio.balalaper.widget.provider.WidgetType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.BackgroundTask
import unnamed.RoundedBitmapFactory

// 所有桌面组件的基类
abstract class WidgetViewHolder(
    val context: Context,
    val providerName: String,
) {
    /**
     * Receives the codes passed to dispatchResult; while it is null, those codes are dropped.
     */
    var resultCallback: ((Int) -> Unit)? = null

    /**
     * Written only by bind, which falls back to 0 when the settings carry no size level.
     */
    var sizeLevel: Int = 0
        private set

    /**
     * Both flags are overwritten on every bind call and exposed read-only through isTransparent
     * and isVisible.
     */
    private var transparent: Boolean = false
    private var visible = true

    val isVisible: Boolean get() = visible

    val isTransparent: Boolean get() = transparent

    /**
     * Hook called by PreviewCallback with the inflated view, which is null when no RemoteViews
     * came back, just before the caller's callback runs.
     */
    open fun onViewApplied(view: View?) {}

    fun dispatchResult(code: Int) {
        resultCallback?.invoke(code)
    }

    // 在主线程时直接回调，否则投递到主线程回调
    fun postToMainThread(
        callback: (Int, Long, RemoteViews?) -> Unit,
        code: Int,
        timestamp: Long,
        views: RemoteViews?,
    ) {
        // When already on the main thread, the callback runs synchronously, so the caller sees the
        // result before this method returns.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            BackgroundTask.uiAsync {
                callback(code, timestamp, views)
            }
        } else {
            callback(code, timestamp, views)
        }
    }

    fun loadIntoGroup(data: String, group: ViewGroup?, callback: (View?) -> Unit) {
        // bind wraps this preview callback in a forwarder, so applying the RemoteViews also goes
        // through postToMainThread.
        bind(WidgetSettings(data, false), PreviewCallback(group, callback))
    }

    open fun getDefaultLevel(): Int = 0

    open fun getDefaultText(): String = ""

    open fun selectItemPos(position: Int, forward: Boolean? = true) {}

    fun isAvailable(): Boolean = true

    open fun isDynamic(): Boolean = false

    open fun loadData(data: String, callback: (Int, Long, RemoteViews?) -> Unit) {}

    open fun loadWithType(
        data: String,
        visible: Boolean,
        sizeLevel: Int?,
        type: WidgetType,
        callback: (Int, Long, RemoteViews?) -> Unit,
    ) {}

    open fun isInteractive(): Boolean = false

    // 从设置项中提取通用参数，调用 loadData 或 loadWithType
    open fun bind(settings: WidgetSettings, callback: (Int, Long, RemoteViews?) -> Unit) {
        // The fields are set before loading starts, so a load method can already read isVisible
        // and sizeLevel. loadWithType still gets the raw settings.sizeLevel, which may be null,
        // while the field holds the 0 fallback.
        visible = settings.visible
        transparent = settings.transparent ?: false
        sizeLevel = settings.sizeLevel ?: 0

        if (isDynamic()) {
            loadWithType(settings.data, settings.visible, settings.sizeLevel, settings.type,
                ProgressForwarder(callback))
        } else {
            loadData(settings.data, ResultForwarder(callback))
        }
    }

    open fun createLaunchIntent(
        context: Context,
        packageName: String,
        forward: Int?,
        direction: Int,
    ): PendingIntent?  {
        // A null forward yields no intent, so setClickIntent leaves the view without a click
        // handler.
        if (forward == null) return null

        val intent = Intent()
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setClassName(packageName, ActivityUtils.getLauncherActivity(packageName))
        // forward is shifted into the bits above the low 8 and direction is added below it, e.g.
        // forward 3, direction 1 gives 3*256+1 = 769. Distinct request codes keep PendingIntents
        // for the same activity apart under FLAG_UPDATE_CURRENT.
        val code = (forward shl 8) + direction
        // The analytics helper sees the intent before creation and the resulting PendingIntent
        // after it, with the same code and flags as getActivity.
        PushAutoTrackHelper.hookIntentGetActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        return pendingIntent
    }

    open fun setClickIntent(
        context: Context,
        remoteViews: RemoteViews,
        viewId: Int,
        direction: Int,
        packageName: String,
        forward: Int?,
    ) {
        val pendingIntent = createLaunchIntent(context, packageName, forward, direction)
            ?: return

        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    open fun setImageResource(imageView: ImageView?, resId: Int, tintColorRes: Int? = null) {
        imageView?.setImageResource(resId)
        tintColorRes?.let { imageView?.setColorFilter(it) }
    }

    open fun setImageBitmap(imageView: ImageView?, bitmap: Bitmap?) {
        imageView?.setImageBitmap(bitmap)
    }

    open fun setImageView(
        view: ImageView?,
        bitmap: Bitmap?,
        colorCode: Int? = null,
    ) {
        view?.setImageBitmap(bitmap)
        colorCode?.let { tintImage(view, it) }
    }

    /**
     * A null input returns null. Otherwise a new bitmap of the same size and config is drawn, and
     * the source is left unchanged.
     */
    open fun tintBitmap(bitmap: Bitmap?, colorCode: Int): Bitmap? {
        if (bitmap == null) return bitmap
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(result)
        val paint = Paint()
        // SRC_IN keeps each source pixel's alpha but replaces its colour with colorCode, so the
        // shape is kept and recoloured flat.
        paint.colorFilter = PorterDuffColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return result
    }

    open fun tintImage(view: ImageView?, color: Int?) {
        if (view == null || color == null) return
        // The same SRC_IN rule, applied as a view filter, so the ImageView's bitmap itself is not
        // modified.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    open fun setTextView(
        textView: TextView?,
        text: String? = null,
        color: Int? = null,
        typeface: Typeface? = null,
        visibility: Int? = null,
    ) {
        // Only non-null arguments are applied; everything else keeps the TextView's current value.
        if (textView == null) return
        text?.let { textView.text = it }
        color?.let { textView.setTextColor(it) }
        typeface?.let { textView.typeface = it }
        visibility?.let { textView.visibility = it }
    }

    open fun setProgress(progressBar: ProgressBar?, progress: Int) {
        progressBar?.progress = progress
    }

    open fun setViewSize(view: View?, widthPx: Int, heightPx: Int) {
        if (view == null) return
        // Mutates the existing layout params in place, so the view must already have them; the
        // change shows at the next layout pass.
        view.layoutParams.width = widthPx
        view.layoutParams.height = heightPx
    }

    open fun enableAutoSize(textView: TextView?) {
        if (textView == null) return
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
    }

    // 统一图形创建入口，自动区分 bitmap/color
    open fun setRoundedImage(
        imageView: ImageView?,
        bitmap: Bitmap?,
        fallbackColor: Int,
        cornerRadius: Float,
    ) {
        if (imageView == null) return

        // Either the bitmap is shown with no background, or the image is cleared and a rounded
        // colour background is shown, never both.
        val background: PaintDrawable?
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
            background = null
        } else {
            background = PaintDrawable(fallbackColor)
            background.setCornerRadius(cornerRadius)
            imageView.setImageBitmap(null)
        }
        imageView.background = background
    }

    open fun getAppString(resId: Int): String = Utils.getApp().getString(resId)

    open fun getFormattedString(formatResId: Int, vararg args: Any?): String =
        Utils.getApp().getString(formatResId, *args)

    open fun setRemoteTextView(
        views: RemoteViews?,
        viewId: Int,
        text: String? = null,
        color: Int? = null,
        textSizeSp: Float? = null,
        visibility: Int? = null,
    ) {
        if (views == null) return
        text?.let { views.setTextViewText(viewId, it) }
        color?.let { views.setTextColor(viewId, it) }
        visibility?.let { views.setViewVisibility(viewId, it) }
        // The size is interpreted in sp, so it scales with the user's font setting.
        textSizeSp?.let { views.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, it) }
    }

    open fun setRemoteRoundedImage(
        views: RemoteViews?,
        viewId: Int,
        bitmap: Bitmap?,
        fallbackColor: Int,
        width: Int,
        height: Int,
        cornerRadius: Float,
    ) {
        if (views == null) return
        // With no bitmap supplied, the factory's rounded bitmap built from fallbackColor, width,
        // height and cornerRadius is shown instead.
        val bitmap = bitmap ?: RoundedBitmapFactory.createRoundedBitmap(
            fallbackColor,
            width,
            height,
            cornerRadius,
        )
        views.setImageViewBitmap(viewId, bitmap)
    }

    open fun setRemoteImageResource(
        views: RemoteViews?,
        viewId: Int,
        resid: Int?
    ) {
        if (views == null) return
        if (resid != null) {
            views.setImageViewResource(viewId, resid)
        } else {
            // A null resource clears the image by setting a null bitmap.
            views.setImageViewBitmap(viewId, null)
        }
    }

    open fun setRemoteImageBitmap(
        views: RemoteViews?,
        viewId: Int,
        bitmap: Bitmap?
    ) {
        if (views == null) return
        views.setImageViewBitmap(viewId, bitmap)
    }

    // ======== 回调转发包装类 ========

    class DispatchAction(
        private val callback: (Int, Long, RemoteViews?) -> Unit,
        private val code: Int,
        private val timestamp: Long,
        private val views: RemoteViews?,
    ) : () -> Unit {
        /**
         * Captures a callback together with its arguments, so the call can be passed around and
         * run later as a no-argument function.
         */
        override operator fun invoke() {
            callback(code, timestamp, views)
        }
    }

    private inner class ResultForwarder(
        private val callback: (Int, Long, RemoteViews?) -> Unit,
    ) : (Int, Long, RemoteViews?) -> Unit {
        /**
         * Used by bind for loadData; forwards every result through postToMainThread unchanged.
         */
        override fun invoke(code: Int, timestamp: Long, views: RemoteViews?) {
            postToMainThread(callback, code, timestamp, views)
        }
    }

    private inner class ProgressForwarder(
        private val callback: (Int, Long, RemoteViews?) -> Unit,
    ) : (Int, Long, RemoteViews?) -> Unit {
        /**
         * Used by bind for loadWithType; it behaves the same as ResultForwarder.
         */
        override fun invoke(code: Int, timestamp: Long, views: RemoteViews?) {
            postToMainThread(callback, code, timestamp, views)
        }
    }

    private inner class PreviewCallback(
        private val group: ViewGroup?,
        private val callback: (View?) -> Unit,
    ) : (Int, Long, RemoteViews?) -> Unit {
        override fun invoke(code: Int, timestamp: Long, views: RemoteViews?) {
            // Inflates with the application context; group only serves as the parent for layout
            // and is not given the view, so the caller must attach it. Null views give a null
            // view, which is still passed on.
            val view = views?.apply(context.applicationContext, group)
            onViewApplied(view)
            callback(view)
        }
    }
}
