package unnamed;

/**
 * Iterator which lazily maps over an inner {@link PrimitiveIterators.IntIterator}, applying a primitive mapping
 * function before yielding each value.
 */
public class MappingIntIterator extends PrimitiveIterators.AbstractIntIterator {
    private final PrimitiveIterators.IntIterator iterator;
    private final DoubleToIntFunction mapper;

    public MappingIntIterator(PrimitiveIterators.IntIterator iterator, DoubleToIntFunction mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        return mapper.toInt(iterator.nextInt());
    }
}
