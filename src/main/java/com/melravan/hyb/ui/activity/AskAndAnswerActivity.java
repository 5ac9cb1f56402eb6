/*
 * Hosts two fragments in a pager with a tab indicator above it. The navigator's adapter supplies
 * the tabs, the fragment adapter serves the fragments from the list in order, and
 * ImageLoader.bindIndicator links the indicator to the pager.
 */
package com.melravan.hyb.ui.activity;

import app.databinding.BaseIndicatorBinding;
import app.ui.ask.MyAnswerFragment;
import app.ui.ask.MyAskFragment;
import app.listeners.AskAndAnswerCloseListener;
import app.listeners.AskAndAnswerFragmentAdapter;
import app.listeners.AskAndAnswerPagerAdapter;
import app.util.ImageLoader;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AskAndAnswerActivity extends BaseBindActivity<BaseIndicatorBinding> {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_and_answer;
    }

    @Override
    public void initData() {
        binding.iconView.setOnClickListener(new AskAndAnswerCloseListener(this));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new AskAndAnswerPagerAdapter(this));
        binding.tabIndicator.setNavigator(commonNavigator);
        // List order defines page order: index 0 is MyAskFragment and index 1 is MyAnswerFragment.
        // The tab adapter's entries have to follow the same order for each tab to match its page.
        ArrayList fragments = new ArrayList<>();
        fragments.add(new MyAskFragment());
        fragments.add(new MyAnswerFragment());

        binding.pager.setAdapter(new AskAndAnswerFragmentAdapter(this, getSupportFragmentManager(), 1, fragments));
        ImageLoader.bindIndicator(binding.tabIndicator, binding.pager);
    }
}
