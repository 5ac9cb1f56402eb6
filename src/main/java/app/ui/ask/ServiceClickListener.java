/*
 * Logs an analytics event and opens ServiceActivity with an explicit intent.
 */
package app.ui.ask;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melravan.hyb.ui.activity.ServiceActivity;
import com.melravan.hyb.ui.fragment.SmsCodeFragment;
import com.umeng.analytics.MobclickAgent;

//处理联系客服按钮点击
//redirect to ServiceActivity
public final class ServiceClickListener implements View.OnClickListener {
    public final SmsCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        MobclickAgent.onEvent(fragment.requireContext(), "1-6");
        // requireContext and requireActivity throw IllegalStateException when the fragment is not
        // attached, so this click only works while it is attached.
        fragment.startActivity(new Intent(fragment.requireActivity(), ServiceActivity.class));
    }

    public ServiceClickListener(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
