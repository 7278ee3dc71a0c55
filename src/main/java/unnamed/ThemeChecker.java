package unnamed;

/** Reads the one theme setting of this build, which ships the default theme. */
public final class ThemeChecker {
    private static final String THEME = "default";

    static boolean isTheme(String theme) {
        return THEME.equals(theme);
    }

    public static boolean isDefault() {
        return isTheme("default");
    }

    /** Themed builds leave out the membership tips. */
    public static boolean isRestricted() {
        return !isDefault();
    }

    public static boolean isGrassTheme() {
        return isTheme("grass");
    }

    public static boolean isPlanetTheme() {
        return isTheme("planet");
    }

    public static boolean isPlayhouseTheme() {
        return isTheme("playhouse");
    }

    public static boolean isEndlessTheme() {
        return isTheme("endless");
    }

    public static boolean isMoonlightTheme() {
        return isTheme("moonlight");
    }

    public static boolean isCoolTheme() {
        return isTheme("cool");
    }

    public static boolean isColorfulTheme() {
        return isTheme("colorful");
    }
}
