package unnamed;

/** The code's own strings are hidden; none is decoded, each is returned as given. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
