package unnamed;

import java.util.NoSuchElementException;

public final class LongIteratorBase {

    private LongIteratorBase() {
    }

    /**
     * Iterator that computes each value ahead: {@link #advance()} sets {@code value} and {@code hasNext};
     * {@code hasPrevious} tells it whether a value came before.
     */
    public abstract static class AdvancingLongIterator extends PrimitiveIterators.AbstractLongIterator {
        protected long value;
        protected boolean hasNext;
        protected boolean hasPrevious;

        public abstract void advance();

        @Override
        public boolean hasNext() {
            if (!hasPrevious) {
                advance();
                hasPrevious = true;
            }
            return hasNext;
        }

        @Override
        public long nextLong() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            long result = value;
            advance();
            return result;
        }
    }
}
