/*
 * Combines two longs into one long result.
 */
package unnamed;

public interface LongBinaryOperator {
    long applyAsLong(long left, long right);
}
