/*
 * Lists server error codes as string constants, implicitly public, static and final, grouped
 * roughly by range rather than sorted. The values are text, while EncryptedStringRequest reads the
 * result code as an int, so matching one against these needs a conversion such as String.valueOf.
 */
package unnamed;

/**
 * 服务端的错误类
 */
public interface ErrorCodes {

    /**
     * The first entry, 29, sits ahead of 20 through 28, so position in the list says nothing about
     * numeric order.
     */
    String CODE_29 = "29";

    String CODE_20 = "20";

    String CODE_21 = "21";

    String CODE_22 = "22";

    /**
     * Both names hold "23", so a check against either matches the same reply; 3011, 3013 and 3014
     * are paired the same way.
     */
    String CODE_23_A = "23";
    String CODE_23_B = "23";

    String CODE_26 = "26";

    String CODE_27 = "27";

    String CODE_28 = "28";

    String CODE_30 = "30";

    String CODE_31 = "31";

    String CODE_43 = "43";

    String CODE_44 = "44";

    String CODE_56 = "56";

    String CODE_30001 = "30001";

    String CODE_30002 = "30002";

    String CODE_30006 = "30006";
    String CODE_30007 = "30007";

    String CODE_30010 = "30010";
    String CODE_30011 = "30011";
    String CODE_30012 = "30012";
    String CODE_30013 = "30013";
    String CODE_30014 = "30014";
    String CODE_30015 = "30015";
    String CODE_30016 = "30016";
    String CODE_30017 = "30017";
    String CODE_30018 = "30018";
    String CODE_30019 = "30019";
    String CODE_30020 = "30020";
    String CODE_30021 = "30021";
    String CODE_30022 = "30022";
    String CODE_30023 = "30023";
    String CODE_30024 = "30024";
    String CODE_30025 = "30025";
    String CODE_30027 = "30027";
    String CODE_30029 = "30029";

    String CODE_30030 = "30030";
    String CODE_30031 = "30031";

    /**
     * Four-digit codes such as 3000 differ from five-digit ones like 30001 only by length, and
     * "3000" is a prefix of "30001", so comparisons need equals on the whole value, not a prefix
     * test.
     */
    String CODE_3000 = "3000";

    String CODE_3002 = "3002";

    String CODE_3003 = "3003";

    String CODE_3006 = "3006";

    String CODE_3007 = "3007";

    String CODE_3008 = "3008";

    String CODE_3010 = "3010";

    String CODE_3011_A = "3011";
    String CODE_3011_B = "3011";

    String CODE_3013_A = "3013";
    String CODE_3013_B = "3013";

    String CODE_3014_A = "3014";
    String CODE_3014_B = "3014";

    String CODE_3015 = "3015";

    String CODE_3016 = "3016";

    String CODE_3017 = "3017";

    String CODE_20010 = "20010";
    String CODE_20011 = "20011";
    String CODE_20012 = "20012";
    String CODE_20013 = "20013";
    String CODE_20014 = "20014";
    String CODE_20015 = "20015";
    String CODE_20016 = "20016";
    String CODE_20017 = "20017";
    String CODE_20018 = "20018";
    String CODE_20019 = "20019";
    String CODE_20020 = "20020";
    String CODE_20021 = "20021";
    String CODE_20034 = "20034";
    String CODE_20035 = "20035";
    String CODE_20036 = "20036";
    String CODE_20037 = "20037";
    String CODE_20038 = "20038";
    String CODE_20041 = "20041";
    String CODE_20042 = "20042";

    /**
     * 30032 through 30034 and 30050 onward extend the 300xx series begun above, though declared
     * after the 200xx block.
     */
    String CODE_30032 = "30032";
    String CODE_30033 = "30033";
    String CODE_30034 = "30034";

    String CODE_30050 = "30050";
    String CODE_30051 = "30051";

    String CODE_30052 = "30052";

    String CODE_30054 = "30054";

    /**
     * Three-digit codes start here; "42" appears further down and is a prefix of "422" and "423",
     * another reason to compare whole strings.
     */
    String CODE_422 = "422";

    String CODE_423 = "423";

    String CODE_210 = "210";

    String CODE_421 = "421";
    String CODE_410 = "410";
    String CODE_55001 = "55001";
    String CODE_55002 = "55002";
    String CODE_55003 = "55003";
    String CODE_55004 = "55004";
    String CODE_55005 = "55005";
    String CODE_60031 = "60031";
    String CODE_60032 = "60032";
    String CODE_60033 = "60033";
    String CODE_60040 = "60040";

    String CODE_60039 = "60039";

    String CODE_22003 = "22003";

    String CODE_22001 = "22001";

    String CODE_44001 = "44001";

    String CODE_24003 = "24003";

    String CODE_42 = "42";

    String CODE_44002 = "44002";

    String CODE_44003 = "44003";

    String CODE_44004 = "44004";

    String CODE_44005 = "44005";

    String CODE_44006 = "44006";

    String CODE_44007 = "44007";


}
