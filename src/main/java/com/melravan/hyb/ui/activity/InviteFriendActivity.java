/*
 * Invite-friend screen. beforeBinding fetches a SignApi from the app component. initData sets the
 * title, wires share and close listeners, shows a loading dialog, and requests invite info by the
 * user's openId. InviteInfoCallback receives the result.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.view.View;

import app.databinding.InviteBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.SignApi;
import app.listeners.InviteFriendCloseListener;
import app.listeners.InviteFriendShareListener;
import app.listeners.InviteInfoCallback;
import app.ui.util.DialogManager;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.umeng.socialize.UMShareAPI;

public class InviteFriendActivity extends BaseBindActivity<InviteBaseBinding> {
    public static final int DEFAULT_INDEX = 0;
    public String TAG6 = "InviteFriendActivity";
    public SignApi signApi;
    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to the share library so share flows started from this screen can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeBinding() {
        // Must run before initData, which uses signApi for the invite request.
        signApi = ((AppComponentImpl) MyApplication.instance.appComponent).signApiProvider.get();
    }
    
    @Override
    public void initData() {
        binding.includedShare.title.setVisibility(View.VISIBLE);
        binding.includedShare.title.setText("邀请好友");
        binding.includedTitle.shareButton.setOnClickListener(new InviteFriendShareListener(this));
        binding.includedShare.icon.setOnClickListener(new InviteFriendCloseListener(this));

        DialogManager dialogManager = DialogManager.getInstance();
        // Loading dialog shows while the invite request runs and is left for its callback to
        // handle.
        dialogManager.showLoading(this);
        signApi.getInviteInfo(MyApplication.instance.getCurrentUser().openId).enqueue(new InviteInfoCallback(this));
    }
}
