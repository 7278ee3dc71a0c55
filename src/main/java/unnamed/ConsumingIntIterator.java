package unnamed;

/**
 * Iterator which delegates iteration to an inner iterator, performing the provided action with each value before it is
 * yielded.
 */
public class ConsumingIntIterator extends PrimitiveIterators.AbstractIntIterator {
    private final PrimitiveIterators.AbstractIntIterator iterator;
    private final IntConsumer consumer;

    public ConsumingIntIterator(PrimitiveIterators.AbstractIntIterator iterator, IntConsumer consumer) {
        this.iterator = iterator;
        this.consumer = consumer;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public int nextInt() {
        int next = iterator.nextInt();
        consumer.accept(next);
        return next;
    }
}
