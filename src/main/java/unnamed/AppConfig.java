/*
 * Compile-time constants marking this as a non-debug release build with a fixed package name.
 */
package unnamed;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.danikula.videocache";

}
