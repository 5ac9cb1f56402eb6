/*
 * Takes its view model from the application's DI graph in beforeBinding, so it exists before the
 * layout is inflated. initData then gives the view model this activity and binds it to the layout.
 */
package com.melravan.hyb.ui.activity;

import app.databinding.ImageBaseBinding;
import app.di.component.AppComponentImpl;
import app.home.ServiceViewModel;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * Customer service: the bound view model copies the service's chat id and goes back.
 */
public class ServiceActivity extends BaseBindActivity<ImageBaseBinding> {
    public ServiceViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void beforeBinding() {
        // Depends on MyApplication.onCreate having already set instance and appComponent.
        viewModel = ((AppComponentImpl) MyApplication.instance.appComponent).serviceViewModelProvider.get();
    }

    @Override
    public void initData() {
        viewModel.activity = this;
        binding.setViewModel(viewModel);
    }
}
