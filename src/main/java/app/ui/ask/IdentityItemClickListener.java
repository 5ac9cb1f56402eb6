/*
 * Marks the tapped identity as selected in the adapter, redraws the list and tells the fragment
 * the identity changed, after logging an analytics event.
 */
package app.ui.ask;

import android.view.View;

import app.ui.adapter.IdentityAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melravan.hyb.ui.fragment.LoginIdentityFragment;
import com.umeng.analytics.MobclickAgent;

//处理用户点击身份项时的事件。
//处理身份选择项的点击事件
//select identity
public final class IdentityItemClickListener implements OnItemClickListener {
    public final LoginIdentityFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LoginIdentityFragment fragment = this.fragment;
        MobclickAgent.onEvent(fragment.requireContext(), "1-12");
        IdentityAdapter identityAdapter = fragment.identityAdapter;
        identityAdapter.selectedPosition = position;
        // A full refresh also rebinds the row that was selected before, not only the new one.
        identityAdapter.notifyDataSetChanged();
        // Called after selectedPosition is set, so the fragment sees the new choice.
        fragment.onIdentityChanged();
    }

    public IdentityItemClickListener(LoginIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
