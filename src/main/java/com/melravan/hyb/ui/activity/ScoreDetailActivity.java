/*
 * Sets up the three tabs' fragments, a pager and its indicator, with the back and exchange taps
 * handled by listener objects that receive this activity. The balance arrives later through the
 * UserInfoListener callback.
 */
package com.melravan.hyb.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cache.UserInfoManager;
import app.databinding.ExchangeHeaderBinding;
import app.listeners.OpenFxPointsClickListener;
import app.listeners.ScoreBackClickListener;
import app.listeners.ScoreDetailIndicatorAdapter;
import app.listeners.ScoreDetailPagerAdapter;
import app.ui.ask.PointsFragment;
import app.util.ImageLoader;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.User;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Points history in three tabs: all points (type 0), earned (1) and spent (2), under the balance
 * fetched from the account.
 */
public class ScoreDetailActivity extends BaseBindActivity<ExchangeHeaderBinding> implements UserInfoManager.UserInfoListener {
    /**
     * Filled in tab order before the adapters are created, so each fragment's list index equals
     * its type.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(new ScoreBackClickListener(this));
        binding.tvExchange.setOnClickListener(new OpenFxPointsClickListener(this));
        // The loop index is both the list position and the "type" argument; for example, index 2
        // gets type 2.
        for (int type = 0; type < 3; type++) {
            PointsFragment fragment = new PointsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles evenly across the full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new ScoreDetailIndicatorAdapter(this));
        binding.magicIndicator.setNavigator(navigator);
        // With this behaviour only the visible tab's fragment is resumed, and the other loaded
        // fragments stay started.
        binding.viewPager.setAdapter(new ScoreDetailPagerAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        ImageLoader.bindIndicator(binding.magicIndicator, binding.viewPager);
        // Runs last, after every view is bound, so onUserInfo can write tvBalance whenever the
        // reply arrives.
        UserInfoManager.getInstance().fetchUserInfo(this);
    }

    @Override
    public void onUserInfo(User user) {
        // The user's balance field is shown as it is, with no formatting.
        binding.tvBalance.setText(user.balance);
    }
}
