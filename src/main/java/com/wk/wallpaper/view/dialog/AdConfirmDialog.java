/*
 * Shows a confirmation dialog with close and confirm buttons and a slot into which a caller can
 * move an ad view. Both buttons notify the AdConfirmListener when one is set and then dismiss the
 * dialog. The content is set in the constructor, so the lookups there and in showAd find their
 * views.
 */
package com.wk.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AdConfirmListener;

/**
 * 带广告容器的确认对话框。
 */
public class AdConfirmDialog extends AppCompatDialog {

    private AdConfirmListener listener;

    private final ImageView closeButton;

    private TextView confirmButton;

    public AdConfirmDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // Back press and outside taps can also close the dialog; that path does not call the
        // listener.
        setCancelable(true);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));

    }

    public void setListener(AdConfirmListener listener) {
        this.listener = listener;
    }

    private FrameLayout getAdContainer(){
        return findViewById(R.id.dialog_ad_container);
    }

    /**
     * Moves the caller's view into this dialog's ad slot; it can be called before or after show
     * because the content already exists.
     */
    public void showAd(ViewGroup adView){
        ViewParent viewParent = adView.getParent();
        // A view cannot be added while it still has a parent, so one held by a FrameLayout is
        // detached first.
        if (viewParent instanceof FrameLayout){
            ((ViewGroup) viewParent).removeView(adView);
        }
        FrameLayout container = getAdContainer();
        container.addView(adView);
        // The slot is made visible only after it holds the ad view.
        container.setVisibility(View.VISIBLE);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
        if (listener != null){
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        if (listener != null){
            listener.onConfirm();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
