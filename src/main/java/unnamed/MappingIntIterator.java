package unnamed;

/**
 * Iterator which lazily maps over an inner {@link PrimitiveIterators.IntIterator}, applying a primitive mapping
 * function before yielding each value.
 */
public class MappingIntIterator extends PrimitiveIterators.AbstractIntIterator {
    private final PrimitiveIterators.IntIterator iterator;
    private final DoubleToIntMapper mapper;

    public MappingIntIterator(PrimitiveIterators.IntIterator iterator, DoubleToIntMapper mapper) {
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
