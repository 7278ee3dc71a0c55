/*
 * Sends throwables to universal-image-loader's own error logger, L.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.L;

public final class ImageLoaderLog {

    private ImageLoaderLog() {
    }

    public static void error(Throwable e) {
        L.e(e);
    }
}
