/*
 * Groups named values into nested interfaces: a few strings built at run time by
 * StringDecoder.decode, the host's path separator, and many small int codes whose values equal
 * their name suffixes. Every interface field is implicitly public, static and final, so the groups
 * act as namespaces and none holds mutable state. The int fields are compile-time constants copied
 * into each class that reads them. Each string field is computed when its own interface is first
 * initialized, so every nested interface runs its decode calls separately, on first use.
 */
package unnamed;

import java.io.File;

public interface Constants {

    /**
     * This is not a constant expression, so reading it initializes Constants and runs decode for
     * both top-level strings in textual order. If decode throws here, Constants fails with
     * ExceptionInInitializerError, and later uses fail with NoClassDefFoundError.
     */
    String STRING_1 = StringDecoder.decode("");
    String STRING_2 = StringDecoder.decode("");
    /**
     * This is read from java.io.File at run time, so it is the host's name separator, for example
     * a backslash on Windows and a slash on Unix-like systems. Paths joined with it are therefore
     * host-specific.
     */
    String SEPARATOR = File.separator;

    /**
     * Initializing this nested interface does not initialize Constants or the sibling groups, so
     * its four decode calls run only when one of its own fields is first read.
     */
    interface StringConstants {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
        String STR_3 = StringDecoder.decode("");
        String STR_4 = StringDecoder.decode("");
    }
    interface StringConstants2 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
        String STR_3 = StringDecoder.decode("");
        String STR_4 = StringDecoder.decode("");
        String STR_5 = StringDecoder.decode("");
        String STR_6 = StringDecoder.decode("");
        String STR_7 = StringDecoder.decode("");
        String STR_8 = StringDecoder.decode("");
        String STR_9 = StringDecoder.decode("");
        String STR_10 = StringDecoder.decode("");
        String STR_11 = StringDecoder.decode("");
        String STR_12 = StringDecoder.decode("");
        String STR_13 = StringDecoder.decode("");
        String STR_14 = StringDecoder.decode("");
        String STR_15 = StringDecoder.decode("");
        String STR_16 = StringDecoder.decode("");
        String STR_17 = StringDecoder.decode("");
        String STR_18 = StringDecoder.decode("");
    }
    interface StringConstants3 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
    }
    interface StringConstants4 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
    }
    /**
     * This is the largest string group, with thirty-six fields decoded in declaration order. If
     * any one decode fails, the whole group becomes unusable, including the fields declared before
     * it.
     */
    interface StringConstants5 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
        /**
         * Code that reads this field compiles with a deprecation warning, but the value is still
         * decoded along with the rest of the group.
         */
        @Deprecated String STR_3 = StringDecoder.decode("");
        String STR_4 = StringDecoder.decode("");
        String STR_5 = StringDecoder.decode("");
        String STR_6 = StringDecoder.decode("");
        String STR_7 = StringDecoder.decode("");
        String STR_8 = StringDecoder.decode("");
        String STR_9 = StringDecoder.decode("");
        String STR_10 = StringDecoder.decode("");
        String STR_11 = StringDecoder.decode("");
        String STR_12 = StringDecoder.decode("");
        String STR_13 = StringDecoder.decode("");
        String STR_14 = StringDecoder.decode("");
        String STR_15 = StringDecoder.decode("");
        String STR_16 = StringDecoder.decode("");
        String STR_17 = StringDecoder.decode("");
        String STR_18 = StringDecoder.decode("");
        String STR_19 = StringDecoder.decode("");
        String STR_20 = StringDecoder.decode("");
        String STR_21 = StringDecoder.decode("");
        String STR_22 = StringDecoder.decode("");
        String STR_23 = StringDecoder.decode("");
        String STR_24 = StringDecoder.decode("");
        String STR_25 = StringDecoder.decode("");
        String STR_26 = StringDecoder.decode("");
        String STR_27 = StringDecoder.decode("");
        String STR_28 = StringDecoder.decode("");
        String STR_29 = StringDecoder.decode("");
        String STR_30 = StringDecoder.decode("");
        String STR_31 = StringDecoder.decode("");
        String STR_32 = StringDecoder.decode("");
        String STR_33 = StringDecoder.decode("");
        String STR_34 = StringDecoder.decode("");
        String STR_35 = StringDecoder.decode("");
        String STR_36 = StringDecoder.decode("");
    }
    interface StringConstants6 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
        String STR_3 = StringDecoder.decode("");
    }
    interface StringConstants7 {
        String STR_1 = StringDecoder.decode("");
        String STR_2 = StringDecoder.decode("");
    }

    /**
     * Each value here is a compile-time constant, so a change takes effect only in classes
     * recompiled against it, because those classes hold a copied literal. Reading one also does
     * not initialize Constants.
     */
    interface IntConstants {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_7 = 7;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants2 {
        int CONST_5 = 5;
        int CONST_1 = 1;
        int CONST_2 = 2;
        /**
         * This is the only negative value in these groups. Reading it draws a deprecation warning,
         * but the literal -1 is still inlined into the caller.
         */
        @Deprecated int CONST_MINUS_1 = -1;
    }
    interface IntConstants3 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants4 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_12 = 12;
        int CONST_9 = 9;
        int CONST_8 = 8;
    }
    interface IntConstants5 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_5 = 5;
    }
    interface IntConstants6 {
        int CONST_8 = 8;
        int CONST_1 = 1;
        int CONST_6 = 6;
    }
    interface IntConstants7 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_8 = 8;
        int CONST_10 = 10;
        int CONST_9 = 9;
    }
    interface IntConstants8 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    /**
     * IntConstants9 and IntConstants10 each hold a lone CONST_1, and both inline as the literal 1,
     * so nothing at run time tells which group a value came from.
     */
    interface IntConstants9 {
        int CONST_1 = 1;
    }
    interface IntConstants10 {
        int CONST_1 = 1;
    }
    interface IntConstants11 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_12 = 12;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants12 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
    }
    /**
     * This group has eighteen distinct values from 1 to 27 with gaps, for example no 3, 9 or 10.
     * These codes cannot be treated as contiguous when used as indexes or loop bounds.
     */
    interface IntConstants13 {
        int CONST_12 = 12;
        int CONST_25 = 25;
        int CONST_15 = 15;
        int CONST_4 = 4;
        int CONST_26 = 26;
        int CONST_1 = 1;
        int CONST_5 = 5;
        int CONST_8 = 8;
        int CONST_20 = 20;
        int CONST_2 = 2;
        int CONST_27 = 27;
        int CONST_17 = 17;
        int CONST_22 = 22;
        int CONST_16 = 16;
        int CONST_7 = 7;
        int CONST_21 = 21;
        int CONST_23 = 23;
        int CONST_6 = 6;
    }
    interface IntConstants14 {
        int CONST_4 = 4;
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
    /**
     * The lowest value here is 3, with no 1, 2 or 4, and no value lies between 13 and 22.
     */
    interface IntConstants15 {
        int CONST_11 = 11;
        int CONST_12 = 12;
        int CONST_6 = 6;
        int CONST_3 = 3;
        int CONST_7 = 7;
        int CONST_10 = 10;
        int CONST_5 = 5;
        int CONST_23 = 23;
        int CONST_9 = 9;
        int CONST_13 = 13;
        int CONST_22 = 22;
        int CONST_8 = 8;
    }
    /**
     * CONST_5 and CONST_5_ALT share the value 5, so both cannot be case labels in one switch. Once
     * compiled, a 5 cannot show which of the two names was used.
     */
    interface IntConstants16 {
        int CONST_8 = 8;
        int CONST_9 = 9;
        @Deprecated int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        @Deprecated int CONST_7 = 7;
        int CONST_2 = 2;
        int CONST_11 = 11;
        int CONST_6 = 6;
        int CONST_10 = 10;
        int CONST_5 = 5;
        @Deprecated int CONST_5_ALT = 5;
    }
    /**
     * This group holds only 0 and 1. Because 0 is also the default of an unassigned int field or
     * array element, a zero read from such storage cannot be told apart from CONST_0.
     */
    interface IntConstants17 {
        int CONST_0 = 0;
        int CONST_1 = 1;
    }
    interface IntConstants18 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
    interface IntConstants19 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
    }
    interface IntConstants20 {
        int CONST_4 = 4;
        int CONST_1 = 1;
        int CONST_5 = 5;
        int CONST_2 = 2;
        int CONST_12 = 12;
        int CONST_9 = 9;
        int CONST_8 = 8;
    }
    interface IntConstants21 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
    }
    interface IntConstants22 {
        int CONST_4 = 4;
        int CONST_1 = 1;
        int CONST_8 = 8;
        int CONST_2 = 2;
        int CONST_12 = 12;
        int CONST_9 = 9;
    }
    interface IntConstants23 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
    }
    interface IntConstants24 {
        int CONST_10 = 10;
        int CONST_11 = 11;
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_9 = 9;
        int CONST_2 = 2;
        int CONST_7 = 7;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants25 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants26 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
    }
    interface IntConstants27 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_9 = 9;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants28 {
        int CONST_4 = 4;
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
    /**
     * The values run from 2 to 15 with no 1. CONST_7 and CONST_9 are deprecated but still hold 7
     * and 9, so giving a new name either value would collide with code still using them.
     */
    interface IntConstants29 {
        int CONST_10 = 10;
        int CONST_11 = 11;
        @Deprecated int CONST_9 = 9;
        int CONST_2 = 2;
        int CONST_4 = 4;
        int CONST_8 = 8;
        int CONST_14 = 14;
        int CONST_3 = 3;
        int CONST_13 = 13;
        @Deprecated int CONST_7 = 7;
        int CONST_12 = 12;
        int CONST_6 = 6;
        int CONST_15 = 15;
        int CONST_5 = 5;
    }
    interface IntConstants30 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_6 = 6;
        int CONST_7 = 7;
        int CONST_5 = 5;
    }
    interface IntConstants32 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
    interface IntConstants33 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_4 = 4;
        int CONST_2 = 2;
        int CONST_6 = 6;
        int CONST_5 = 5;
    }
    interface IntConstants34 {
        int CONST_3 = 3;
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
    /**
     * This is the smallest group, just 1 and 2, so a switch over it needs two cases plus a default
     * for any other int.
     */
    interface IntConstants35 {
        int CONST_1 = 1;
        int CONST_2 = 2;
    }
}
