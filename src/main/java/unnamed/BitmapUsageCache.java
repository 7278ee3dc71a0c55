/*
 * Adds per-bitmap usage counts to the size-limited bitmap cache, so removeLeastUsed can pick the
 * bitmap read least often. Counts start at 0 on put, rise by one on each get hit, and are dropped
 * on remove, clear and eviction. Entries are held through weak references and sized by their pixel
 * bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BitmapUsageCache extends SizeLimitedBitmapCache {

    /**
     * Keyed by the Bitmap object, so one bitmap stored under two keys shares one count;
     * synchronizedMap guards single calls, but iteration still needs the map's lock.
     */
    private final Map<Bitmap, Integer> useCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapUsageCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            // A new or re-put bitmap starts again at 0 uses.
            useCounts.put(value, 0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Bitmap get(String key) {
        Bitmap value = super.get(key);
        // Increment usage count for value if value is contained in cache
        if (value != null) {
            Integer usageCount = useCounts.get(value);			
			if (usageCount != null) {
				useCounts.put(value, usageCount + 1);			
			}
        }
        return value;
    }

    @Override
    public Bitmap remove(String key) {
        // Uses super.get so that reading the value before removal does not count as a use.
        Bitmap value = super.get(key);
        if (value != null) {
            useCounts.remove(value);
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Bytes per row times rows, e.g. 400 row bytes by 50 rows gives 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap removeLeastUsed() {
        Bitmap leastUsedValue = null;
		
        Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();
        // A synchronized map has to be locked while it is iterated, or a concurrent put could
        // break the iterator.
        synchronized (useCounts) {
            Iterator<Map.Entry<Bitmap, Integer>> iterator = entries.iterator();
            // init variables with first iteration data
            int minUsageCount = 0;
			Integer iUsageCount ;
            // The first entry seeds the minimum, ties keep the earlier entry in the map's
            // unordered iteration, and an empty map returns null.
            if (iterator.hasNext()) {
              Map.Entry<Bitmap, Integer> entry = iterator.next();
              leastUsedValue = entry.getKey();
              minUsageCount = entry.getValue();
            }
            while (iterator.hasNext()) {
				Map.Entry<Bitmap, Integer> entry = iterator.next();
				iUsageCount = entry.getValue();
                if (iUsageCount < minUsageCount) {
                    minUsageCount = iUsageCount;
                    leastUsedValue = entry.getKey();
                }
			}
        }
        useCounts.remove(leastUsedValue);

        return leastUsedValue;
    }
}
