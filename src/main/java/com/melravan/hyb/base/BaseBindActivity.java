package com.melravan.hyb.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.activity.stack.ActivityStackManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Activity base that sets a data-binding layout as content and runs the subclass hooks in a fixed
 * order. Every instance sits on ActivityStackManager's stack while it lives, so a forced re-login
 * can finish them all.
 */
public abstract class BaseBindActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    // Created by the subclasses on first use.
    public CompositeDisposable disposables;

    public abstract int getLayoutId();

    public void beforeBinding() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.activityStack.push(this);
        // Runs before the content view is set, so binding is still null inside beforeBinding.
        beforeBinding();
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // Runs after the binding and its lifecycle owner are set.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.activityStack.remove(this);
        // Null when no subclass subscribed; disposing ends any subscription still running.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
