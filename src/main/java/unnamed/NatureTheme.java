/*
 * True when ThemeChecker.isTheme accepts "nature".
 */
package unnamed;

public final class NatureTheme {
    public static boolean isEnabled() {
        return ThemeChecker.isTheme("nature");
    }
}
