/*
 * Cycles through a list of child views as a ViewFlipper, sliding each in and out with two
 * animation resources and reporting taps on any child by its index. Flipping every 3000 ms and the
 * animations are set up in the constructor; setViews replaces all children and starts automatic
 * flipping. The click listener is read when a tap happens, so it can be set before or after
 * setViews.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import java.util.List;

/**
 * 自动轮播的跑马灯视图
 */
public class UPMarqueeView extends ViewFlipper {

    private OnItemClickListener listener;
    private Context context;
    /**
     * Left false, so the animations keep the durations from their resources and animDuration is
     * not applied.
     */
    private boolean customDuration = false;

    /**
     * Milliseconds each child stays shown, applied once in the constructor.
     */
    private int flipInterval = 3000;
    //动画时长
    private int animDuration = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr are passed in but not read; only the fixed interval and the two
     * animation resources are applied.
     */
    private void initAnimations(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        setFlipInterval(flipInterval);

        Animation animIn = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        // Only when customDuration is true would the 500 ms animDuration override the duration in
        // the resource.
        if (customDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (customDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * @description  绑定存放View的集合
     * @Param views
     */
    public void setViews(final List<View> views) {
        // A null or empty list returns at once, so the previous children stay and keep flipping.
        if (views == null || views.size() == 0) return;
        //移除所有之前的旧的view
        removeAllViews();

        for (int i = 0; i < views.size(); i++) {
            // A per-iteration copy of the index is captured, so each view reports its own
            // position; the third view reports 2.
            final int position = i;

            //设置点击事件监听回调
            views.get(i).setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, views.get(position));
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //确保没有被加载
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            // addView fails for a view that still has a parent, so the old parent is emptied
            // first; this removes every child of that parent, not only this view.
            if (parent != null) {
                parent.removeAllViews();
            }
            //把视图添加进来
            addView(views.get(i));
        }

        //开始自动轮播
        startFlipping();
    }


    /**
     * Receives the index in the list given to setViews and the view that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
