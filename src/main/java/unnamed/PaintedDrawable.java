/*
 * Base for drawables that share one public Paint, preset to anti-aliased fill in opaque grey, and
 * that always report themselves translucent.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintedDrawable extends Drawable {
    public Paint paint;

    public PaintedDrawable() {
        this.paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(0xFFAAAAAA);
    }

    /**
     * The color int carries its own alpha byte, so this replaces any alpha set earlier through
     * setAlpha.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
