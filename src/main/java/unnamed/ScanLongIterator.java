package unnamed;

/**
* Iterator which scans over an inner {@link PrimitiveIterators.AbstractLongIterator}, yielding each value combined
* with the previously accumulated one by a binary operator.
*/
public class ScanLongIterator extends LongIteratorBase.AdvancingLongIterator {
    private final PrimitiveIterators.AbstractLongIterator iterator;
    private final LongBinaryOperator operator;

    public ScanLongIterator(PrimitiveIterators.AbstractLongIterator iterator,
                            LongBinaryOperator operator) {

        this.iterator = iterator;
        this.operator = operator;
    }

    @Override
    public void advance() {
        if (hasNext = iterator.hasNext()) {
            long next = iterator.nextLong();
            if (hasPrevious) {
                value = operator.applyAsLong(value, next);
            } else {
                value = next;
            }
        }
    }
}
