/*
 * Logs one analytics event against the question detail activity when the popup dialog this
 * listener is attached to is cancelled, and does nothing else.
 */
package app.listeners;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

public class QuestionCloseConfirmListener implements OnCancelListener {

    public final QuestionDetailActivity activity;

    public QuestionCloseConfirmListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        MobclickAgent.onEvent(this.activity, "4-15");
    }

}
