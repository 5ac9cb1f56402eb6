/*
 * Base fragment that inflates a data-binding layout in onCreateView, then in onViewCreated finds
 * its view model class from the VM type argument, gets the instance from a ViewModelProvider
 * scoped to this fragment, puts it into the layout variable chosen by initVariableId, and adds it
 * as a lifecycle observer before calling initData. Subclasses supply the layout id and the
 * variable id, and the binding is unbound when the view is destroyed.
 */
package app.activity.stack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melravan.hyb.architecture.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvvmFragment<V extends ViewDataBinding,VM extends BaseViewModel> extends Fragment{

    public V binding;
    public int variableId;
    public VM viewModel;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(inflater,container,savedInstanceState), container, false, null);
        return binding.getRoot();
    }

    public abstract int getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        variableId = initVariableId();
        viewModel = null;
        //取泛型参数中的 ViewModel 类型，没有则用 BaseViewModel
        Class<?> declaring = getClass();
        // Starts at the runtime class and climbs until its parent is BaseMvvmFragment, so a
        // subclass several levels deep still reaches the class that supplies the type arguments.
        while (declaring.getSuperclass() != BaseMvvmFragment.class) {
            declaring = declaring.getSuperclass();
        }
        Type type = declaring.getGenericSuperclass();
        // Reads the second type argument (VM) where BaseMvvmFragment is extended. If that class is
        // raw or its argument is not a concrete class, BaseViewModel is used instead.
        Type vmArg = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[1] : null;
        Class modelClass = vmArg instanceof Class ? (Class) vmArg : BaseViewModel.class;
        // The provider keys the model by class in this fragment's store, so a recreated view gets
        // the same instance back.
        viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        // The returned flag is not checked, so an id the binding does not know leaves the layout
        // without its view model.
        binding.setVariable(variableId, viewModel);
        // Lets LiveData used in layout expressions update the views only while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        initData();
    }

    public void initData() {}

    public abstract int initVariableId();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Drops the binding's listeners on the old view; the field still points at it until
            // the next onCreateView replaces it.
            binding.unbind();
        }
    }
}
