/*
 * Personal page that binds a newly built PersonalViewModel to its layout; initData does nothing.
 */
package com.melravan.hyb.ui.fragment;

import app.base.fragment.BaseBindingFragment;
import app.databinding.AvatarBaseBinding;
import app.di.component.AppComponentImpl;
import app.home.PersonalViewModel;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;

import java.util.Objects;

public class PersonalFragment extends BaseBindingFragment<AvatarBaseBinding> {
    public PersonalViewModel personalPresenter;

    @Override
    public void beforeBinding() {
        MyApplication application = MyApplication.instance;
        AppComponentImpl applicationComponent = (AppComponentImpl) application.appComponent;
        // Throws NullPointerException if the application component has no appModule, even though
        // the view model below is built directly rather than taken from the component.
        Objects.requireNonNull(applicationComponent.appModule);
        personalPresenter = new PersonalViewModel();
    }

    @Override
    public void initView() {
        binding.setViewModel(personalPresenter);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

}
