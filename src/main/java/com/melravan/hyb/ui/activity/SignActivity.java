package com.melravan.hyb.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.AbstractSettingsBinding;
import app.databinding.SwitchBaseBinding;
import app.home.SignCheckCallback;
import app.home.SignViewModel;
import app.listeners.SignListener;
import app.ui.adapter.SignTaskAdapter;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * Daily sign-in. Opening it asks whether today is signed; SignCheckCallback signs in when not and
 * goes on to the week, the tasks and the balance, which the callbacks draw into the views held
 * here.
 */
public class SignActivity extends BaseBindActivity<SwitchBaseBinding> {
    public SignViewModel viewModel;
    public SignTaskAdapter adapter;
    /**
     * The seven days of the week: the background, the status text and the day text of each, and
     * the six lines between them.
     */
    public View[] dayLayouts;
    public TextView[] dayStatusTexts;
    public TextView[] dayTexts;
    public ImageView[] dayLineImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void beforeBinding() {
        viewModel = new SignViewModel();
    }

    @Override
    public void initData() {
        viewModel.activity = this;
        binding.setViewModel(viewModel);
        AbstractSettingsBinding week = binding.signTitle;
        dayLayouts = new View[]{week.itemFirst.container, week.itemSecond.container, week.itemThird.container,
                week.itemFourth.container, week.itemFifth.container, week.itemSixth.container, week.settingsLayout};
        dayStatusTexts = new TextView[]{week.itemFirst.scoreText, week.itemSecond.scoreText, week.itemThird.scoreText,
                week.itemFourth.scoreText, week.itemFifth.scoreText, week.itemSixth.scoreText, week.tvYear};
        dayTexts = new TextView[]{week.itemFirst.dayText, week.itemSecond.dayText, week.itemThird.dayText,
                week.itemFourth.dayText, week.itemFifth.dayText, week.itemSixth.dayText, week.tvTitle};
        dayLineImages = new ImageView[]{week.itemFirst.imageView, week.itemSecond.imageView, week.itemThird.imageView,
                week.itemFourth.imageView, week.itemFifth.imageView, week.itemSixth.imageView};
        adapter = new SignTaskAdapter();
        adapter.listener = new SignListener(this);
        binding.signView.setAdapter(adapter);
        viewModel.service.isCheckedIn().enqueue(new SignCheckCallback(viewModel));
    }
}
