/*
 * A single-method interface that maps a value of type T to a primitive long.
 */
package unnamed;

public interface ToLongFunction<T> {
    long applyAsLong(T value);
}
