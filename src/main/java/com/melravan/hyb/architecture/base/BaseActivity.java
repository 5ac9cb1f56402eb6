package com.melravan.hyb.architecture.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.activity.stack.ActivityStackManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Activity twin of BaseMvvmFragment: sets the data-binding layout as content, creates the ViewModel
 * named by the second type argument, and binds it under the id from getVariableId. Like
 * BaseBindActivity it sits on ActivityStackManager's stack while it lives.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;

    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract int getVariableId();

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy, so the stack holds only living instances.
        ActivityStackManager.activityStack.push(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        // Reads the second type argument (VM); BaseViewModel when the subclass gives none.
        Type type = getClass().getGenericSuperclass();
        // Only the direct superclass is read: a subclass of a concrete subclass gets BaseViewModel
        // here, not the VM its parent named.
        Class modelClass = type instanceof ParameterizedType
                ? (Class) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
        // Scoped to this activity, so a configuration change returns the same view model.
        viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // Runs last, once binding and viewModel are both set.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.activityStack.remove(this);
    }
}
