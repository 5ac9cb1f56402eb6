/*
 * Final step of sign-up, where the user may pick an identity before the account is registered. On
 * start it asks the install-link SDK for install parameters and keeps the inviteFrom and
 * inviteTime query values, sets the header's skip action, and fills a pager from IdentityAdapter.
 * register sends the phone, code and name passed in the fragment arguments, plus the invite pair
 * and the chosen identity when present. A successful reply carries the token, which is stored on
 * the application before the user-info request is handed to LoginIdentityCallback. Failures close
 * the loading dialog and show a toast.
 */
package com.melravan.hyb.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.base.fragment.BaseBindingFragment;
import app.databinding.IdentityBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.net.api.UserAccountApi;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.ui.adapter.IdentityAdapter;
import app.ui.ask.BackClickListener;
import app.ui.ask.IdentityItemClickListener;
import app.ui.ask.LoginIdentityCallback;
import app.ui.ask.LoginIdentityClickListener;
import app.ui.util.DialogManager;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.data.vo.BackendResponse;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginIdentityFragment extends BaseBindingFragment<IdentityBaseBinding> {

    public UserApi loginApi;
    public UserAccountApi tokenApi;
    public UserDao userDao;
    public TokenDao tokenDao;

    public IdentityAdapter identityAdapter;

    public String inviteFrom;
    public String inviteTime;

    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;
        AppComponentImpl appComponent = (AppComponentImpl) application.appComponent;
        loginApi = appComponent.userApiProvider.get();
        tokenApi = appComponent.userAccountApiProvider.get();
        userDao = appComponent.userDaoProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
    }

    @Override
    public void initData() {
        binding.titleBack.subtitle.setOnClickListener(new LoginIdentityClickListener(this));
    }

    @Override
    public void initView() {
        // The invite fields are filled only when the install URI's text is non-empty. If this
        // callback has not filled them by the time register runs, register leaves the invite pair
        // out.
        MobclickLink.getInstallParams(requireContext(), new UMLinkListener() {
            @Override
            public void onInstall(HashMap<String, String> data, Uri uri) {
                if (!TextUtils.isEmpty(uri.toString())) {
                    inviteFrom = uri.getQueryParameter("inviteFrom");
                    inviteTime = uri.getQueryParameter("inviteTime");
                }
            }
            @Override
            public void onLink(String s, HashMap<String, String> hashMap) {
            }
            @Override
            public void onError(String s) {
            }
        });

        // The subtitle starts as a dark-text skip action and onIdentityChanged later relabels it.
        // The same LoginIdentityClickListener set in initData handles its clicks under both
        // labels.
        binding.titleBack.subtitle.setVisibility(View.VISIBLE);
        binding.titleBack.subtitle.setText(R.string.skip);
        binding.titleBack.subtitle.setTextColor(getResources().getColor(R.color.c_333));
        binding.titleBack.icon.setOnClickListener(BackClickListener.INSTANCE);


        identityAdapter = new IdentityAdapter(requireContext());
        identityAdapter.setOnItemClickListener(new IdentityItemClickListener(this));
        binding.vpIdentity.setAdapter(identityAdapter);
    }


    /**
     * Once an identity is picked, the header action registers with it instead of skipping.
     */
    public final void onIdentityChanged() {
        binding.titleBack.subtitle.setText("完成");
    }

    /**
     * Expects non-null arguments holding "telephone", "code" and "name"; the name is sent under
     * the key "username".
     */
    public final void register() {
        HashMap<String, Object> params = new HashMap<>();
        Bundle bundle = getArguments();
        params.put("telephone", bundle.getString("telephone"));
        params.put("code", bundle.getString("code"));
        params.put("username", bundle.getString("name"));
        // The invite pair is sent only as a pair: if either value is empty, neither key is added.
        if (!TextUtils.isEmpty(inviteFrom) && !TextUtils.isEmpty(inviteTime)) {
            params.put("inviteFrom", inviteFrom);
            params.put("inviteTime", inviteTime);
        }
        // A value of -1 means no identity was picked, so the key is left out; any other position,
        // such as 2, is sent as the number 2.
        int selectedPosition = identityAdapter.selectedPosition;
        if (selectedPosition != -1) {
            params.put("identity", selectedPosition);
        }
        DialogManager.getInstance().showLoading(requireActivity());
        loginApi.register(params).enqueue(new Callback<BackendResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<BackendResponse<String>> call, @NonNull Response<BackendResponse<String>> response) {
                BackendResponse<String> result = response.body();
                // Success needs a parsed body, code 200 and non-empty data, and the data string
                // becomes the Token. A 200 reply with empty data goes to the toast branch.
                if (result != null && result.code == 200 && !TextUtils.isEmpty(result.data)) {
                    Token token = new Token(result.data);
                    MyApplication.instance.token = token;
                    // The loading dialog is left open on this path while the user-info request
                    // runs.
                    tokenApi.getUserInfo().enqueue(new LoginIdentityCallback(LoginIdentityFragment.this));
                } else {
                    DialogManager.getInstance().dismissLoading();
                    // The server's message is shown when present; otherwise a generic
                    // network-error text is shown.
                    if (result != null && !TextUtils.isEmpty(result.message)) {
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(requireContext(), "网络似乎有点问题，请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BackendResponse<String>> call, @NonNull Throwable t) {
                // Transport errors such as a lost connection land here, and the toast shows the
                // throwable's own message.
                DialogManager.getInstance().dismissLoading();
                Toast.makeText(requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_identity;
    }

}
