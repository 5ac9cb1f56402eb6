/*
 * Abstract data-binding base for a titled layout; its constructor only forwards the component,
 * root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

		public TitleBinding(Object bindingComponent, View root, int localFieldCount
				, TextView navigationTitle) 
		{
				super(bindingComponent, root, localFieldCount);
		}



}
