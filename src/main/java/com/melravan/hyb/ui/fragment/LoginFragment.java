/*
 * Builds the phone-login screen. It pulls the login view model and the user and token DAOs from
 * the application component, turns the two agreement titles in the consent text into clickable
 * spans, and picks between a one-click panel and the normal form. The one-click panel appears only
 * when a stored user exists and the first stored token has non-empty text. In the normal form, a
 * watcher on the phone field enables the login button only while the field holds an 11-digit
 * number that matches the mobile-number pattern. Clicks and checkbox changes go to listener
 * classes that receive this fragment.
 */
package com.melravan.hyb.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.BaseBindingFragment;
import app.databinding.LoginFragmentBinding;
import app.di.component.AppComponentImpl;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.home.LoginViewModel;
import app.ui.ask.CheckedChangeListener;
import app.ui.ask.LoginClickListener;
import app.ui.ask.PasswordLoginClickListener;
import app.ui.ask.PrivacyAgreementSpan;
import app.ui.ask.UserAgreementSpan;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.regex.Pattern;

public class LoginFragment extends BaseBindingFragment<LoginFragmentBinding> {

    public String tag = "LoginFragment";
    public UserDao userDao;
    public TokenDao tokenDao;

    public LoginViewModel presenter;

    public User user;
    public Token token;


    /**
     * Fills presenter, userDao and tokenDao from the component's providers. initView dereferences
     * all three, so they must be set before it runs.
     */
    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;
        AppComponentImpl appComponent = (AppComponentImpl) application.appComponent;
        presenter = appComponent.loginViewModelProvider.get();
        userDao = appComponent.userDaoProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
    }

    /**
     * The LinkMovementMethod set on the text view is what lets taps reach the clickable spans set
     * below; without it the spans are drawn but do not respond.
     */
    @Override
    public void initData() {
        // 跳转链接
        binding.tvAgreement.setMovementMethod(new LinkMovementMethod());
        // 用户协议，隐私协议
        TextView textView = binding.tvAgreement;
        Resources resources = getResources();
        String loginAgree = resources.getString(R.string.login_agree);
        SpannableString spannableString = new SpannableString(loginAgree);

        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this,resources);
        PrivacyAgreementSpan privacyAgreementSpan = new PrivacyAgreementSpan(this,resources);

        // Both markers must occur in the login_agree string, because indexOf returns -1 otherwise
        // and setSpan rejects a negative start. The length of 6 covers the two brackets plus the
        // four characters between them.
        int startUserAgreement = loginAgree.indexOf("《用户协议》");
        int startPrivacyAgreement = loginAgree.indexOf("《隐私协议》");
        int length = 6;

        spannableString.setSpan(userAgreementSpan, startUserAgreement, startUserAgreement + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyAgreementSpan, startPrivacyAgreement, startPrivacyAgreement + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Binds the presenter and hands it this fragment, then reads the first row of each stored
     * table to choose which panel to show.
     */
    @Override
    public void initView() {
        presenter.fragment = this;
        binding.setViewModel(presenter);
        MobclickAgent.onEvent(requireContext(), "1-3");

        List<User> users = userDao.getAll();
        List<Token> tokens = tokenDao.getAll();
        if (users != null && !users.isEmpty()) {
            user = users.get(0);
        }
        if (tokens != null && !tokens.isEmpty()) {
            token = tokens.get(0);
        }
        // A stored user alone is not enough. If there is one user row but the token's text is "",
        // the normal form is shown instead of the one-click panel.
        if (user != null && token != null && !TextUtils.isEmpty(token.getToken())) {
            binding.clLoginNormal.setVisibility(View.INVISIBLE);
            binding.clLoginOneClick.setVisibility(View.VISIBLE);
            binding.tvPhone.setText(user.telephone);
            binding.tvSwitchAccount.setOnClickListener(new PasswordLoginClickListener(this));
            binding.btnOneClickLogin.setOnClickListener(new LoginClickListener(this));
        } else {
            binding.clLoginNormal.setVisibility(View.VISIBLE);
            binding.clLoginOneClick.setVisibility(View.INVISIBLE);
        }
        // The agreement checkbox is reset before its change listener is attached, so this reset
        // does not reach CheckedChangeListener. The presenter's loading flag is cleared on every
        // view build.
        binding.cbAgreement.setChecked(false);
        presenter.loading = false;
        binding.cbAgreement.setOnCheckedChangeListener(new CheckedChangeListener(this));

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any length other than 11 skips the check and falls through to the disable lines
                // below. For example, "1381234567" (ten digits) disables the button, "13812345678"
                // matches and enables it, and an 11-digit string starting with "12" sets the field
                // error and disables it.
                if (s.toString().length() == 11) {
                    // Regex to check valid Chinese mobile numbers
                    MaterialEditText currentView = binding.etPhone;
                    Pattern regex = Pattern.compile("^((13[0-9])|(14[5-9])|(15([0-3]|[5-9]))|(16[6-7])|(17[1-8])|(18[0-9])|(19[1|3])|(19[5|6])|(19[8|9]))\\d{8}$");
                    final CharSequence phoneInput = currentView.getText();
                    int length = phoneInput.length();
                    boolean isValidFormat = regex.matcher(phoneInput).matches();
                    if (!isValidFormat) {
                        currentView.setError("你的手机号输入有误，请重新输入");
                    }
                    currentView.postInvalidate();
                    if (isValidFormat) {
                        binding.btnLogin.setEnabled(true);
                        binding.btnLogin.setBackgroundResource(R.drawable.select_btn_click);
                        // Returning here keeps the enabled state; every other path, including a
                        // wrong 11-digit number, reaches the two lines below.
                        return;
                    }
                }
                binding.btnLogin.setEnabled(false);
                binding.btnLogin.setBackgroundResource(R.drawable.shape_btn_press);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

}
