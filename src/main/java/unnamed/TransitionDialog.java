/*
 * A dialog with no title whose only content is one centered, padded TextView; the user cannot
 * cancel it, and showTransition puts the bean's tips in that view and then shows the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.xiang.yun.component.beans.VideoAdTransitionBean;

/**
 * 描述: 广告转换页，展示提示文案
 */
public class TransitionDialog extends Dialog {

    private final TextView tipsView;

    public TransitionDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        tipsView = new TextView(context);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setPadding(48, 48, 48, 48);
        setContentView(tipsView);
        setCancelable(false);
    }

    public void showTransition(VideoAdTransitionBean bean) {
        tipsView.setText(bean.getTips());
        show();
    }
}
