/*
 * Edits the user's name. The "name" extra, when present and not empty, fills the field and stays
 * in name; otherwise the field starts empty. Input passes an alphanumeric filter. The back, clear
 * and submit views go to listener classes that receive this activity, which holds the user API
 * fetched in beforeBinding.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;

import app.databinding.EditImageBaseBinding;
import app.di.component.AppComponentImpl;
import app.net.api.UserApi;
import app.listeners.ChangeNameBackListener;
import app.listeners.ChangeNameSubmitListener;
import app.listeners.ClearNameClickListener;
import app.ui.util.AlphanumericInputFilter;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

public class ChangeNameActivity extends BaseBindActivity<EditImageBaseBinding> {
    public String name;

    public UserApi userApi;

    @Override
    public void beforeBinding() {
        userApi = ((AppComponentImpl) MyApplication.instance.appComponent).userApiProvider.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            name = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                binding.editText.setText(name);
            }
        }
        // The filter is installed after setText, so an incoming name is shown as it is and only
        // later edits are filtered.
        binding.editText.requestFocus();
        binding.editText.setFilters(new InputFilter[]{AlphanumericInputFilter.INSTANCE});
        binding.imageSecond.setOnClickListener(new ChangeNameBackListener(this));
        binding.ivFirst.setOnClickListener(new ClearNameClickListener(this));
        binding.tvSend.setOnClickListener(new ChangeNameSubmitListener(this));
    }

}
