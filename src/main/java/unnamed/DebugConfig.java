/*
 * Reports whether debug mode is on, as AppConfig.DEBUG says.
 */
package unnamed;

public final class DebugConfig {
    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }
}
