/*
 * Adapts an ImageView for the image loader: size and scale type come from the view while it is
 * still reachable, and bitmaps or drawables are set straight onto it. When the base class reports
 * no usable size, width and height fall back to the ImageView's private maximum-size fields, read
 * by reflection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * Wrapper for Android {@link android.widget.ImageView ImageView}.
 */
public class ImageViewAware extends BaseViewAware {

	/**
	 * Constructor.
	 *
	 * @param imageView {@link android.widget.ImageView ImageView} to work with
	 */
	public ImageViewAware(ImageView imageView) {
		super(imageView);
	}

	/**
	 * Constructor
	 *
	 * @param imageView       {@link android.widget.ImageView ImageView} to work with
	 * @param checkActualView passed on to the superclass constructor
	 */
	public ImageViewAware(ImageView imageView, boolean checkActualView) {
		super(imageView, checkActualView);
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		// When the base class reports no positive width, the private maximum width is tried
		// instead; a collected view leaves the result unchanged.
		if (width <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				width = readMaxDimension(imageView, "mMaxWidth");
			}
		}
		return width;
	}

	@Override
	public int getHeight() {
		int height = super.getHeight();
		if (height <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				height = readMaxDimension(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	@Override
	public ViewScaleType getScaleType() {
		ImageView imageView = (ImageView) viewRef.get();
		if (imageView != null) {
			return ViewScaleType.fromImageView(imageView);
		}
		return super.getScaleType();
	}

	@Override
	public ImageView getWrappedView() {
		// The cast holds because both constructors take an ImageView.
		return (ImageView) super.getWrappedView();
	}

	@Override
	public void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
		((ImageView) view).setImageDrawable(drawable);
		// An AnimationDrawable is started right after it is set on the view.
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
        }
    }

	// Reads a private ImageView dimension field by reflection; returns 0 if unset or unavailable
	private static int readMaxDimension(Object imageView, String fieldName) {
		int val = 0;
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(imageView);
			// Only values strictly between 0 and Integer.MAX_VALUE count; any other value, a
			// missing field or a failed read gives 0.
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				val = fieldValue;
			}
		} catch (Exception e) {
			ImageLoaderLog.error(e);
		}
		return val;
	}
}
