/*
 * Abstract data-binding base whose concrete subclass takes a ListViewModel through setViewModel;
 * it adds a public mViewModel field and the constant DEFAULT_INDEX.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.dialog.ListViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public ListViewModel mViewModel;

		public ViewModelBinding(Object bindingComponent, View root, int localFieldCount
				) 
		{
				super(bindingComponent, root, localFieldCount);
		}



		public abstract void setViewModel(ListViewModel viewModel);
}
