/*
 * Concrete TitleWebBinding for a page with a back icon, a title, a title action and a WebView
 * under a LinearLayout root. mapBindings fills 5 slots, slot 0 being the root, and slots 1 to 4 go
 * to the superclass in its parameter order. No variables or observed fields are declared, so the
 * dirty flag only records a requested rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravan.hyb.R;

import androidx.databinding.DataBindingComponent;

public class WebPageBinding extends TitleWebBinding {

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
			VIEW_IDS.put(R.id.iv_back, 1);
			VIEW_IDS.put(R.id.tv_title, 2);
			VIEW_IDS.put(R.id.tv_title_action, 3);
			VIEW_IDS.put(R.id.wv_ad, 4);
	}

		public long mDirtyFlags = -1L;
		public final LinearLayout rootView;

		public WebPageBinding(DataBindingComponent bindingComponent, View root) {
				// 5 is one past the highest slot index, 4, in VIEW_IDS.
				this(bindingComponent, root, mapBindings(bindingComponent, root,
						5, null, VIEW_IDS));
		}
		private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0
							, (ImageView) bindings[1]
							, (TextView) bindings[2]
							, (TextView) bindings[3]
							, (WebView) bindings[4]
							);
				this.rootView = (LinearLayout) bindings[0];
				this.rootView.setTag(null);
				root.setTag(androidx.databinding.library.R.id.dataBinding, this);
				invalidateAll();
		}

		@Override
		public void invalidateAll() {
				synchronized(this) {
						// Setting 1 replaces the all-bits -1 from the field initializer;
						// requestRebind then schedules the pending binding pass, and
						// executeBindings clears the flag back to 0.
						mDirtyFlags = 1;
				}
				requestRebind();
		}

		@Override
		public boolean hasPendingBindings() {
				synchronized(this) {
						if (mDirtyFlags != 0) {
								return true;
						}
						return false;
				}
		}

		@Override
		public boolean setVariable(int variableId, Object variable) {
				return true;
		}

		@Override
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				return false;
		}

		@Override
		public void executeBindings() {
				synchronized(this) {
						mDirtyFlags = 0;
				}
		}
}
