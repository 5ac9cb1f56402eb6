/*
 * Abstract data-binding base for a page layout that exposes three included two-text item bindings,
 * two images, a circular avatar, four text views and a MeViewModel slot. A concrete subclass hands
 * every view to the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.MeViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PageContentBinding extends ViewDataBinding {
	public final TwoTextBaseBinding itemOne;
	public final TwoTextBaseBinding itemTwo;
	public final TwoTextBaseBinding itemThree;
	public final ImageView imageLeft;
	public final ImageView imageRight;

	public final CircleImageView avatar;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView detailText;
	public final TextView footerText;
	public MeViewModel viewModel;

		public PageContentBinding(Object bindingComponent, View root, int localFieldCount
				, CardView bottomCard, Guideline centerHorizontal, Guideline centerVertical
				, Guideline endMargin, Guideline endMarginCenter, Guideline margin
				, Guideline marginBottom, Guideline marginTop, Guideline startMargin
				, TwoTextBaseBinding itemOne
				, TwoTextBaseBinding itemTwo, TwoTextBaseBinding itemThree, ImageView ivMy
				, ImageView ivRight, ImageView ivUser, CircleImageView shapeAvatar
				, ImageView teamIcon, LinearLayout teamLayout, CardView topCard
				, TextView tvName, TextView tvPersonal, TextView tvPointNum
				, TextView tvTeam) 
		{
				super(bindingComponent, root, localFieldCount);
				this.itemOne = itemOne;
				this.itemTwo = itemTwo;
				this.itemThree = itemThree;
				// Fields take the layout's views under other names: ivMy is imageLeft, ivRight is
				// imageRight, shapeAvatar is avatar, tvName is titleText, tvPersonal is
				// subtitleText, tvPointNum is detailText and tvTeam is footerText.
				this.imageLeft = ivMy;
				this.imageRight = ivRight;
				this.avatar = shapeAvatar;
				this.titleText = tvName;
				this.subtitleText = tvPersonal;
				this.detailText = tvPointNum;
				this.footerText = tvTeam;
		}



		/**
		 * Left abstract, so the concrete binding supplies how a MeViewModel is taken in.
		 */
		public abstract void setViewModel(MeViewModel viewModel);
}
