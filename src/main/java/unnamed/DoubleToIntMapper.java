/*
 * Declares a one-method contract turning a double into an int, so a lambda can implement it.
 */
package unnamed;

public interface DoubleToIntMapper {
    int toInt(double d);
}
