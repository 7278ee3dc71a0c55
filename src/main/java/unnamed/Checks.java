/*
 * Returns its argument, throwing a NullPointerException with no message on null.
 */
package unnamed;

public final class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
