/*
 * Runs one ad-transition flow at a time from a lazily created singleton. show throttles calls to
 * one per 2000 ms, keeps the caller's Dismissible, opens a TransitionDialog over an Activity and,
 * when the bean carries an ad id, loads an ad through XYAdHandler. The load listener decides when
 * the ad appears: at once when no transition page is shown, otherwise no sooner than 2000 ms after
 * the show call. A failure, a close, a missing ad id or a non-Activity context all end in cleanup,
 * which dismisses the dialog and transition view and destroys the handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.beans.JindouFloatConfig;
import com.xiang.yun.component.beans.VideoAdTransitionBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;

/**
 * 描述: 广告流管理器
 */

public class AdFlowManager {

    private long lastShowTime;
    /**
     * True when an ad is loading but no transition page is on screen, so onAdLoaded shows the ad
     * at once instead of waiting out the remaining delay.
     */
    private boolean waitingForAd = false;
    private Dismissible dialog;
    private TransitionDialog transitionView; //用于渲染广告转换页的
    private XYAdHandler adHandler; //广告action
    private XYAdRequest adRequest;

    /**
     * Shows the loaded ad on the Activity given to runWith, and does nothing when there is no
     * handler or that Activity has been collected.
     */
    private final ActivityTask dismissTask = new ActivityTask() {
        @Override
        public void run() {
            if (adHandler != null && activityRef.get() != null)
                adHandler.show(activityRef.get());
        }
    };

    /**
     * Holds its Activity through a WeakReference so a pending task does not keep it alive; the
     * private constructor lets only code inside AdFlowManager subclass it.
     */
    public abstract static class ActivityTask implements Runnable {
        public WeakReference<Activity> activityRef;

        private ActivityTask() {
        }

        public void runWith(Activity activity) {
            activityRef = new WeakReference<>(activity);
            run();
        }
    }

    private Runnable cleanupTask = () -> {
        cleanup();
    };

    private AdFlowManager() {

    }

    public interface Dismissible {
        void dismiss();
    }

    private void loadAd(Activity activity, XYAdRequest adRequest) {
        this.adRequest = adRequest;
        adHandler = new XYAdHandler(activity, adRequest);
        adHandler.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (waitingForAd) {
                    dismissTask.runWith(activity);
                } else {
                    // Delays the ad until 2000 ms after the accepted show call, e.g. an ad loaded
                    // 500 ms after it gets a delay of 1500 ms; a load slower than 2000 ms gives a
                    // negative delay.
                    long minTime = 2000;
                    long delay = minTime - (System.currentTimeMillis() - lastShowTime);
                    UiThreadUtils.runDelayed(() -> runActivityTask(activity), delay);
                }
            }

            @Override
            public void onAdShowed() {
                fetchFloatConfig();
            }

            @Override
            public void onAdFailed(String error) {
                ToastUtils.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                cleanupTask.run();
            }

            @Override
            public void onAdClosed() {
                cleanupTask.run();
            }

            private void runActivityTask(Activity activity) {
                dismissTask.runWith(activity);
            }
        });
        adHandler.load();
    }

    private void cleanup() {
        if (transitionView != null) {
            transitionView.dismiss();
            transitionView = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (adHandler != null) {
            adHandler.destroy();
        }
    }

    private void fetchFloatConfig() {
        FloatConfigLoader.getInstance().loadFloatConfig(new ResultCallback<JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig config) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private static volatile AdFlowManager instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static AdFlowManager getInstance() {
        if (instance == null) {
            synchronized (AdFlowManager.class) {
                if (instance == null) {
                    instance = new AdFlowManager();
                }
            }
        }
        return instance;
    }

    public void show(Context context, VideoAdTransitionBean videoTransitionBean,
                     AdFlowManager.Dismissible dismissible) {
        final long minTimeInterval = 2000;
        // A call within 2000 ms of the last accepted one does nothing, e.g. a second tap 800 ms
        // later leaves the current flow running.
        if ((System.currentTimeMillis() - lastShowTime) < minTimeInterval) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        waitingForAd = false;

        dialog = dismissible;

        if (context instanceof Activity) {
            transitionView = new TransitionDialog(context);

            if (!TextUtils.isEmpty(videoTransitionBean.getAdId())) {
                loadAd((Activity) context, videoTransitionBean.getAdRequest());
            } else {
                // Without an ad id there is nothing to load, so the transition stays up for 2000
                // ms before cleanup.
                long minTime = 2000;
                UiThreadUtils.runDelayed(cleanupTask, minTime);
            }

            // The transition-page setting picks one of two tip texts for the transition; any other
            // value shows no transition page.
            String transitionPage = StringDecoder.decode("");
            if (TextUtils.equals(transitionPage, StringDecoder.decode(""))) {
                videoTransitionBean.setTips(StringDecoder.decode(""));
                transitionView.showTransition(videoTransitionBean);
            } else if (TextUtils.equals(transitionPage, StringDecoder.decode(""))) {
                videoTransitionBean.setTips(StringDecoder.decode(""));
                transitionView.showTransition(videoTransitionBean);
            } else {
                // With no transition page, an ad id makes the ad show as soon as it loads;
                // otherwise cleanup is posted at once.
                if (!TextUtils.isEmpty(videoTransitionBean.getAdId())) {
                    waitingForAd = true;
                } else {
                    UiThreadUtils.runDelayed(cleanupTask, 0);
                }
            }
        } else {
            UiThreadUtils.runDelayed(cleanupTask, 0);
        }
    }

}
