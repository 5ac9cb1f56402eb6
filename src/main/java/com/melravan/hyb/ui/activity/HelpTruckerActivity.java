/*
 * Shows three HelpTruckerFragment tabs for the current user's city under a tab indicator. launch
 * only opens this screen when the user has both a city name and a city code. Otherwise it sends
 * the user to ChangeCityActivity. initData fills the title and city label, builds fragments of
 * types 0, 1 and 2 for the same city code, and binds the pager to the indicator.
 */
package com.melravan.hyb.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.util.ImageLoader;
import app.databinding.TabPagerBaseBinding;
import app.ui.ask.HelpTruckerFragment;
import app.cache.CityCodeCache;
import app.listeners.HelpTruckerBackClickListener;
import app.listeners.HelpTruckerPagerAdapter;
import app.listeners.HelpTruckerSendListener;
import app.listeners.HelpTruckerTitleAdapter;

import com.melravan.hyb.BR;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.architecture.base.BaseActivity;
import com.melravan.hyb.ui.viewmodel.HelpTruckerViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HelpTruckerActivity extends BaseActivity<TabPagerBaseBinding, HelpTruckerViewModel> {
    /**
     * Starting page index handed to the pager adapter.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Holds the three tab fragments in type order 0, 1, 2, as filled by initData.
     */
    public List<HelpTruckerFragment> fragments=new ArrayList<>();
    public String city;

    @Override
    public  int getLayoutId(Bundle savedInstanceState ) {
        return R.layout.activity_help_trucker;
    }


    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
    public static void launch(Activity from){
        // Both values are needed: a user with a city name but an empty code still goes to city
        // selection first.
        if (TextUtils.isEmpty(MyApplication.instance.getCurrentUser().city) ||  TextUtils.isEmpty(MyApplication.instance.getCurrentUser().cityCode)){
            Intent intent=new Intent(from, ChangeCityActivity.class);
            from.startActivity(intent);
        } else {
            Intent intent = new Intent(from, HelpTruckerActivity.class);
            from.startActivity(intent);
        }
    }
    @Override
    public void initData() {
        binding.titleText.setText(R.string.help_trucker_friend);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.backImage.setOnClickListener(new HelpTruckerBackClickListener(this));
        // The city's name is shown from the stored list, and again once a fetched list arrives.
        Runnable showCity = new Runnable() {
            @Override
            public void run() {
                // Looks the code up in the cache, so the label can change after refreshCityCodes
                // calls back with fetched data.
                binding.cityText.setText(CityCodeCache.getInstance().getCity(MyApplication.instance.getCurrentUser().cityCode));
            }
        };
        CityCodeCache.getInstance().refreshCityCodes(showCity);
        city = MyApplication.instance.getCurrentUser().city;
        showCity.run();
        binding.cityText.setOnClickListener(new HelpTruckerSendListener(this));

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new HelpTruckerTitleAdapter(this));
        binding.typeIndicator.setNavigator(navigator);
        String userCityCode = MyApplication.instance.getCurrentUser().cityCode;
        // All three tabs share the same city code and differ only in type.
        fragments.add(createFragment(0, userCityCode));
        fragments.add(createFragment(1, userCityCode));
        fragments.add(createFragment(2, userCityCode));
        // A limit of 3 pages on each side keeps all three fragments alive while swiping, so none
        // is rebuilt.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(new HelpTruckerPagerAdapter(this,getSupportFragmentManager(),DEFAULT_TAB));
        ImageLoader.bindIndicator(binding.typeIndicator,binding.pager);
    }
    /**
     * Passes type and cityCode as fragment arguments, which Android restores if the fragment is
     * recreated.
     */
    public final HelpTruckerFragment createFragment(int type, String cityCode) {
        HelpTruckerFragment fragment = new HelpTruckerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cityCode", cityCode);
        fragment.setArguments(bundle);
        return fragment;
    }
}
