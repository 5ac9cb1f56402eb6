/*
 * Name-entry step of sign-up. It limits the text field to what AlphanumericInputFilter allows and
 * logs an analytics event. It hands the back icon to LoginNameNavigationListener and the continue
 * button to LoginNameClickListener. The UserApi from the component is kept in a public field.
 */
package com.melravan.hyb.ui.fragment;

import android.text.InputFilter;

import app.base.fragment.BaseBindingFragment;
import app.databinding.EditTextBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.ui.ask.LoginNameClickListener;
import app.ui.ask.LoginNameNavigationListener;
import app.ui.util.AlphanumericInputFilter;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

public class LoginNameFragment extends BaseBindingFragment<EditTextBaseBinding> {

    public UserApi appService;

    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;
        AppComponentImpl appComponent = (AppComponentImpl) application.appComponent;
        appService = appComponent.userApiProvider.get();
    }

    @Override
    public void initView() {
        binding.titleBar.icon.setOnClickListener(LoginNameNavigationListener.INSTANCE);
        MobclickAgent.onEvent(requireContext(), "1-10");

        // setFilters replaces any filters already on the field, such as a length limit set in the
        // layout, with this single filter.
        binding.editText.setFilters(new InputFilter[]{AlphanumericInputFilter.INSTANCE});
        binding.tvFirst.setOnClickListener(new LoginNameClickListener(this));
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_name;
    }

}
