package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

/**
 * Memory cache bounded by the total size of its bitmaps: a put evicts {@link #removeLeastUsed()} until the new
 * value fits.
 */
public abstract class SizeLimitedBitmapCache extends LimitedMemoryCache {

    public SizeLimitedBitmapCache(int sizeLimit) {
        super(sizeLimit);
    }

    protected abstract int sizeOf(Bitmap value);

    protected abstract Bitmap removeLeastUsed();

    @Override
    protected int getSize(Bitmap value) {
        return sizeOf(value);
    }

    @Override
    protected Bitmap removeNext() {
        return removeLeastUsed();
    }
}
