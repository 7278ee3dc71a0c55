/*
 * Declares a one-method contract mapping an int key to a long, so a lambda can implement it.
 */
package unnamed;

public interface IntToLongMapper {

    long toLong(final int key);
}
