/*
 * Verification-code step. It reads the phone number from the fragment arguments, shows it, and
 * sends a login request once every code box is filled, passing the response to SmsVerifyCallback
 * along with the entered code. A 60-second countdown starts with the view and can be restarted
 * through startCountdown. It feeds CountdownConsumer each second and runs ShowInputAction when it
 * ends. The subscription is held in one field so that a restart or onDestroy can cancel it.
 */
package com.melravan.hyb.ui.fragment;

import android.os.Bundle;

import app.base.fragment.BaseBindingFragment;
import app.databinding.VerifyCodeBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.net.api.UserAccountApi;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.ui.ask.CountdownConsumer;
import app.ui.ask.DeepLinkClickListener;
import app.ui.ask.ErrorConsumer;
import app.ui.ask.SendCodeClickListener;
import app.ui.ask.ServiceClickListener;
import app.ui.ask.ShowInputAction;
import app.ui.ask.ShowKeyboardRunnable;
import app.ui.ask.SmsVerifyCallback;
import app.ui.util.DialogManager;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.tuo.customview.VerificationCodeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SmsCodeFragment extends BaseBindingFragment<VerifyCodeBinding> {

    public String tag = "SmsCodeFragment";

    public UserApi service;
    public UserAccountApi tokenApi;

    public UserDao userDao;
    public TokenDao tokenDao;

    public String telephone;
    public Disposable countdownDisposable;

    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;

        AppComponentImpl appComponent = (AppComponentImpl) application.appComponent;
        service = appComponent.userApiProvider.get();
        tokenApi = appComponent.userAccountApiProvider.get();
        userDao = appComponent.userDaoProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
    }


    @Override
    public void initData() {
        binding.backImage.setOnClickListener(new DeepLinkClickListener(this));
    }

    /**
     * The arguments must carry "telephone", because the login query built in the input listener
     * reads this field.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        this.telephone = bundle.getString("telephone");

        MobclickAgent.onEvent(requireContext(), "1-7");

        binding.verifyCodeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Told after every digit; the login is sent once every box is filled.
                String code = binding.verifyCodeView.getInputContent();
                // The box count comes from the view's mPwdTextViews array rather than a fixed
                // number. With six boxes, the fifth digit does nothing and the sixth sends the
                // request.
                if (code.length() == binding.verifyCodeView.mPwdTextViews.length) {
                    Map<String, Object> query = new HashMap<>();
                    query.put("telephone", telephone);
                    query.put("code", code);
                    // The loading dialog is shown before the request is queued.
                    DialogManager.getInstance().showLoading(requireActivity());
                    service.login(query).enqueue(new SmsVerifyCallback(SmsCodeFragment.this, code));
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        binding.phoneText.setText(telephone);
        binding.cantReceiveText.setOnClickListener(new ServiceClickListener(this));
        binding.resendText.setOnClickListener(new SendCodeClickListener(this));
        startCountdown();
    }

    /**
     * Disposing the old subscription first stops a resend from running two countdowns that both
     * update the screen.
     */
    public final void startCountdown() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // interval emits 0, 1, 2 and so on, starting at once, and take(61) keeps 0 through 60. The
        // map turns these into 60 down to 0, so the consumer sees 61 values across 60 seconds
        // before the completion action runs. The raw Function casts each item to Long, and errors
        // go to ErrorConsumer.
        countdownDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function() {
                            @Override
                            public Object apply(Object o) throws Throwable {
                                return 60L - (Long) o;
                            }
                        })
                        .subscribe(new CountdownConsumer(this),
                                ErrorConsumer.INSTANCE,
                                new ShowInputAction(this));
    }

    /**
     * Disposing here stops ticks arriving after the fragment is destroyed; the null check covers
     * destruction before initView started a countdown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the keyboard request until the view's message queue reaches it, after
        // onResume has returned.
        binding.verifyCodeView.post(new ShowKeyboardRunnable(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_smscode;
    }
}
