package com.melravan.hyb.ui.activity;

import app.databinding.CheckoutBinding;
import app.home.CarInfoViewModel;
import app.home.ResourceLoader;
import app.listeners.CarInfoBackListener;
import app.listeners.CarInfoKeyListener;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * The vehicle form. Extra "action" 1 (from the ask-for-help gate) makes a successful save go on to
 * AskRoadActivity; otherwise the save returns result 1 to the caller.
 */
public class CarInfoActivity extends BaseBindActivity<CheckoutBinding> {
    public CarInfoViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carinfo;
    }

    @Override
    public void beforeBinding() {
        // Built before binding so initData can fill it and hand it to the layout.
        viewModel = new CarInfoViewModel();
    }

    @Override
    public void initData() {
        // These fields are set before the loader thread starts, so the loader can read the
        // resources.
        viewModel.activity = this;
        viewModel.resources = getResources();
        // 0 when the extra is missing: a save then returns result 1 instead of opening
        // AskRoadActivity.
        viewModel.selectedTab = getIntent().getIntExtra("action", 0);
        // The picker lists are read from raw resources off the main thread.
        new Thread(new ResourceLoader(viewModel)).start();
        binding.setViewModel(viewModel);
        binding.summarySection.imageView.setOnClickListener(new CarInfoBackListener(this));
        // One listener serves all six inputs.
        CarInfoKeyListener keyListener = new CarInfoKeyListener(this);
        binding.headerSection.etInput.setOnKeyListener(keyListener);
        binding.footerSection.firstInput.setOnKeyListener(keyListener);
        binding.footerSection.secondInput.setOnKeyListener(keyListener);
        binding.footerSection.thirdInput.setOnKeyListener(keyListener);
        binding.footerSection.fourthInput.setOnKeyListener(keyListener);
        binding.footerSection.fifthInput.setOnKeyListener(keyListener);
    }
}
