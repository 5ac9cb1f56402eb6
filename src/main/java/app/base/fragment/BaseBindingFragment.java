/*
 * Base fragment that calls beforeBinding, inflates the layout from getLayoutId through data
 * binding without attaching it to the container, then calls initView and initData before returning
 * the root view.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends Fragment {
    public static final String TAG = BaseBindingFragment.class.getName();
    public T binding;

    public abstract int getLayoutId();

    public void beforeBinding(){

    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        beforeBinding();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
        // Both hooks run before the view is returned, so they can use binding but not the
        // fragment's own view.
        initView();
        initData();
        return binding.getRoot(); //返回实体根布局视图
    }


}
