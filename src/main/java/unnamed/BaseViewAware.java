package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/**
 * A view for universal-image-loader: size and scale type from the view, images set on the main thread.
 */
public abstract class BaseViewAware extends ViewAware {

    public BaseViewAware(View view) {
        super(view);
    }

    public BaseViewAware(View view, boolean checkActualViewSize) {
        super(view, checkActualViewSize);
    }
}
