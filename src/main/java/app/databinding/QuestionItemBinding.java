/*
 * Binds the question-item layout. mapBindings fills an array of 23 view slots using VIEW_IDS, and
 * the private constructor hands slots 1 to 22 to AbstractUserInfoBinding and keeps slot 0 as the
 * root ConstraintLayout. No variables or observed fields are declared, so the dirty-flag methods
 * only track whether a rebind was requested, and executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melravan.hyb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;

public class QuestionItemBinding extends AbstractUserInfoBinding {

	/**
	 * Maps each view's resource id to its slot in the bindings array; the indexes run from 1 to 22
	 * because slot 0 holds the root.
	 */
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();

	static {
			VIEW_IDS.put(R.id.rl_head, 1);
			VIEW_IDS.put(R.id.ll_new_question, 2);
			VIEW_IDS.put(R.id.iv_close_question_tips, 3);
			VIEW_IDS.put(R.id.cl_question, 4);
			VIEW_IDS.put(R.id.iv_avatar, 5);
			VIEW_IDS.put(R.id.tv_name, 6);
			VIEW_IDS.put(R.id.tv_time, 7);
			VIEW_IDS.put(R.id.tv_car_info, 8);
			VIEW_IDS.put(R.id.ll_location, 9);
			VIEW_IDS.put(R.id.tv_location, 10);
			VIEW_IDS.put(R.id.tv_view_location, 11);
			VIEW_IDS.put(R.id.iv_close_tag, 12);
			VIEW_IDS.put(R.id.tv_question, 13);
			VIEW_IDS.put(R.id.iv_question_image, 14);
			VIEW_IDS.put(R.id.tv_earn_points_label, 15);
			VIEW_IDS.put(R.id.tv_earn_points, 16);
			VIEW_IDS.put(R.id.tv_answer, 17);
			VIEW_IDS.put(R.id.ll_status, 18);
			VIEW_IDS.put(R.id.tv_close, 19);
			VIEW_IDS.put(R.id.ll_answer_label, 20);
			VIEW_IDS.put(R.id.tv_answer_label, 21);
			VIEW_IDS.put(R.id.tv_adopt_tips, 22);
	}

		/**
		 * Starts at -1 with every bit set, so the binding counts as dirty until the first
		 * executeBindings; the constructor's invalidateAll then sets it to 1.
		 */
		public long mDirtyFlags = -1L;
		public final ConstraintLayout rootView;

		public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
				// The slot count is 23, one past the highest index 22 in VIEW_IDS, and no included
				// layouts are passed.
				this(bindingComponent, root, mapBindings(bindingComponent, root,
						23, null, VIEW_IDS));
		}
		private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0
							, (ConstraintLayout) bindings[4]
							, (CircleImageView) bindings[5]
							, (ImageView) bindings[3]
							, (ImageView) bindings[12]
							, (ImageView) bindings[14]
							, (LinearLayout) bindings[20]
							, (LinearLayout) bindings[9]
							, (LinearLayout) bindings[2]
							, (LinearLayout) bindings[18]
							, (RelativeLayout) bindings[1]
							, (TextView) bindings[22]
							, (TextView) bindings[17]
							, (TextView) bindings[21]
							, (TextView) bindings[8]
							, (TextView) bindings[19]
							, (TextView) bindings[16]
							, (TextView) bindings[15]
							, (TextView) bindings[10]
							, (TextView) bindings[6]
							, (TextView) bindings[13]
							, (TextView) bindings[7]
							, (TextView) bindings[11]
							);
				this.rootView = (ConstraintLayout) bindings[0];
				this.rootView.setTag(null);
				// Tagging the root view with this binding lets the data-binding library look the
				// binding up again from that view.
				root.setTag(androidx.databinding.library.R.id.dataBinding, this);
				invalidateAll();
		}

		@Override
		public void invalidateAll() {
				synchronized(this) {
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
				// Returns true for any variable id without storing the value.
				return true;
		}

		@Override
		public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				// The local field count given to the superclass is 0, so no observed change ever
				// marks this binding dirty.
				return false;
		}

		@Override
		public void executeBindings() {
				synchronized(this) {
						mDirtyFlags = 0;
				}
		}
}
