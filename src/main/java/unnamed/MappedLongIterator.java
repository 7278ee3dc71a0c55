package unnamed;

import java.util.Iterator;

/**
 * Iterator which lazily maps over an inner {@link Iterator}, applying a primitive mapping function before yielding
 * each value.
 */
public class MappedLongIterator<T> extends PrimitiveIterators.AbstractLongIterator {
    private final Iterator<? extends T> iterator;
    private final ToLongFunction<? super T> mapper;

    public MappedLongIterator(Iterator<? extends T> iterator, ToLongFunction<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public long nextLong() {
        return mapper.applyAsLong(iterator.next());
    }
}
