/*
 * Bridges primitive iterators to java.util.Iterator: next() boxes what nextInt or nextLong
 * returns, so subclasses write only hasNext and the primitive method.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {

    private PrimitiveIterators() {
    }

    public interface IntIterator {
        boolean hasNext();

        int nextInt();
    }

    /**
     * One hasNext satisfies both interfaces.
     */
    public abstract static class AbstractIntIterator implements IntIterator, Iterator<Integer> {
        @Override
        public Integer next() {
            return nextInt();
        }
    }

    public abstract static class AbstractLongIterator implements Iterator<Long> {
        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }
    }
}
