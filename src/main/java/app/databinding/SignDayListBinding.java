/*
 * Binds a sign-day list layout that includes six item_sign_day layouts and carries the binding
 * lifecycle down to them. mapBindings fills 11 slots: slot 0 is the root ConstraintLayout, slots 1
 * to 6 are the included SignDayItemBinding objects, and slots 7 to 10 are views from VIEW_IDS. The
 * six children are observed local fields 0 to 5. A whole-binding change in one child sets that
 * child's bit in mDirtyFlags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own state first, then reach all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.BR;
import com.melravan.hyb.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class SignDayListBinding extends AbstractSettingsBinding {

	/**
	 * Describes the includes inside root slot 0: six copies of item_sign_day, placed in slots 1 to
	 * 6 and all inflated from the same layout resource.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
	static {
			INCLUDES.setIncludes(0,
							new String[] {"item_sign_day", "item_sign_day", "item_sign_day", "item_sign_day", "item_sign_day", "item_sign_day"},
							new int[] {1, 2, 3, 4, 5, 6},
							new int[] {R.layout.item_sign_day, R.layout.item_sign_day, R.layout.item_sign_day, R.layout.item_sign_day, R.layout.item_sign_day, R.layout.item_sign_day});
	}
	/**
	 * Maps resource ids to slots for the views that are not includes, continuing after the
	 * includes at 7 through 10.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
			VIEW_IDS.put(R.id.rl_parent, 7);
			VIEW_IDS.put(R.id.tv_day, 8);
			VIEW_IDS.put(R.id.tv_score, 9);
			VIEW_IDS.put(R.id.image, 10);
	}

		public long mDirtyFlags = -1L;
		public final ConstraintLayout rootView;

		public SignDayListBinding(DataBindingComponent bindingComponent, View root) {
				this(bindingComponent, root, mapBindings(bindingComponent, root,
						11, INCLUDES, VIEW_IDS));
		}
		private SignDayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				// The count 6 reserves one observed local field per included binding, matching the
				// six cases in onFieldChange.
				super(bindingComponent, root, 6
							, (SignDayItemBinding) bindings[5]
							, (SignDayItemBinding) bindings[4]
							, (ImageView) bindings[10]
							, (SignDayItemBinding) bindings[1]
							, (RelativeLayout) bindings[7]
							, (SignDayItemBinding) bindings[6]
							, (SignDayItemBinding) bindings[3]
							, (TextView) bindings[8]
							, (TextView) bindings[9]
							, (SignDayItemBinding) bindings[2]
							);
				// point each included binding back at this one
				if (this.itemFifth != null) {
						setContainedBinding(this.itemFifth);
				}
				if (this.itemFourth != null) {
						setContainedBinding(this.itemFourth);
				}
				this.rootView = (ConstraintLayout) bindings[0];
				this.rootView.setTag(null);
				if (this.itemFirst != null) {
						setContainedBinding(this.itemFirst);
				}
				if (this.itemSixth != null) {
						setContainedBinding(this.itemSixth);
				}
				if (this.itemThird != null) {
						setContainedBinding(this.itemThird);
				}
				if (this.itemSecond != null) {
						setContainedBinding(this.itemSecond);
				}
				// Tags the root so the library can find this binding from its view; invalidateAll
				// then marks this binding and all six children dirty.
				root.setTag(androidx.databinding.library.R.id.dataBinding, this);
				invalidateAll();
		}

		@Override
		public void invalidateAll() {
				synchronized(this) {
						// 64 is 0x40, the bit just above the six child bits 0x1 to 0x20, so a full
						// invalidation does not overlap any of them.
						mDirtyFlags = 64;
				}
				// Each child must be invalidated before requestRebind() so its pending work is included in
				// this pass.
				itemFirst.invalidateAll();
				itemSecond.invalidateAll();
				itemThird.invalidateAll();
				itemFourth.invalidateAll();
				itemFifth.invalidateAll();
				itemSixth.invalidateAll();
				requestRebind();
		}

		@Override
		public boolean hasPendingBindings() {
				// Only this binding's own flags are read under the lock; the children are queried
				// after the lock is released, and the first child with pending work ends the
				// search.
				synchronized(this) {
						if (mDirtyFlags != 0) {
								return true;
						}
				}
				if (itemFirst.hasPendingBindings()) {
						return true;
				}
				if (itemSecond.hasPendingBindings()) {
						return true;
				}
				if (itemThird.hasPendingBindings()) {
						return true;
				}
				if (itemFourth.hasPendingBindings()) {
						return true;
				}
				if (itemFifth.hasPendingBindings()) {
						return true;
				}
				if (itemSixth.hasPendingBindings()) {
						return true;
				}
				return false;
		}

		@Override
		public boolean setVariable(int variableId, Object variable) {
				return true;
		}

		@Override
		public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
				// Each included binding gets the same owner right after the superclass has taken
				// it.
				super.setLifecycleOwner(lifecycleOwner);
				itemFirst.setLifecycleOwner(lifecycleOwner);
				itemSecond.setLifecycleOwner(lifecycleOwner);
				itemThird.setLifecycleOwner(lifecycleOwner);
				itemFourth.setLifecycleOwner(lifecycleOwner);
				itemFifth.setLifecycleOwner(lifecycleOwner);
				itemSixth.setLifecycleOwner(lifecycleOwner);
		}

		@Override
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
			// Local field ids map to children in this order: 0 fifth, 1 first, 2 sixth, 3 third, 4
			// fourth, 5 second. Any other id returns false.
			switch (localFieldId) {
					case 0:
							return onChangeItemFifth((SignDayItemBinding) object, fieldId);
					case 1:
							return onChangeItemFirst((SignDayItemBinding) object, fieldId);
					case 2:
							return onChangeItemSixth((SignDayItemBinding) object, fieldId);
					case 3:
							return onChangeItemThird((SignDayItemBinding) object, fieldId);
					case 4:
							return onChangeItemFourth((SignDayItemBinding) object, fieldId);
					case 5:
							return onChangeItemSecond((SignDayItemBinding) object, fieldId);
			}
			return false;
		}
		// field id BR._all means the included binding as a whole changed
		private boolean onChangeItemFifth(SignDayItemBinding ItemFifth, int fieldId) {
			// Example: the fifth item reports BR._all after executeBindings left the flags at 0.
			// The flags become 0x1, this returns true, and hasPendingBindings now reports true.
			// Any other field id leaves the flags unchanged.
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x1L;
							}
							return true;
					}
			}
			return false;
		}
		private boolean onChangeItemFirst(SignDayItemBinding ItemFirst, int fieldId) {
			// Same pattern with bit 0x2; the bits run 0x1 through 0x20 in local-field order, so
			// the second item ends up with 0x20.
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x2L;
							}
							return true;
					}
			}
			return false;
		}
		private boolean onChangeItemSixth(SignDayItemBinding ItemSixth, int fieldId) {
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x4L;
							}
							return true;
					}
			}
			return false;
		}
		private boolean onChangeItemThird(SignDayItemBinding ItemThird, int fieldId) {
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x8L;
							}
							return true;
					}
			}
			return false;
		}
		private boolean onChangeItemFourth(SignDayItemBinding ItemFourth, int fieldId) {
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x10L;
							}
							return true;
					}
			}
			return false;
		}
		private boolean onChangeItemSecond(SignDayItemBinding ItemSecond, int fieldId) {
			switch (fieldId) {
					case BR._all: {
							synchronized(this) {
									mDirtyFlags |= 0x20L;
							}
							return true;
					}
			}
			return false;
		}

		@Override
		public void executeBindings() {
				synchronized(this) {
						// Flags are cleared before the children run; executeBindingsOn then lets
						// each included binding apply its own pending changes, first through
						// sixth.
						mDirtyFlags = 0;
				}
				executeBindingsOn(itemFirst);
				executeBindingsOn(itemSecond);
				executeBindingsOn(itemThird);
				executeBindingsOn(itemFourth);
				executeBindingsOn(itemFifth);
				executeBindingsOn(itemSixth);
		}
}
