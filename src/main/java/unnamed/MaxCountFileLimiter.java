/*
 * Accepts files while the total count is at most maxCount, e.g. with 3 a fourth file fails;
 * non-positive limits throw.
 */
package unnamed;

import java.io.File;

public class MaxCountFileLimiter extends LruFileLimiter {

    private final int maxCount;

    public MaxCountFileLimiter(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long totalSize, int totalNumber) {
        return totalNumber <= maxCount;
    }
}
