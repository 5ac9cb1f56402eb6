/*
 * Bottom-sheet gender picker with two options. The constructor inflates the layout, styles the
 * starting choice, and attaches click handlers that call updateSelection, which restyles both
 * options and records the choice in maleSelected. Nothing is saved on tap: SexDialogCancelListener
 * reads maleSelected when the sheet is canceled and forwards it through listener, which the caller
 * must set.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractGenderBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;

/**
 * Dialog: 性别选择
 */
public class SexDialog {

    public Context           context;
    public BottomSheetDialog dialog;
    public boolean           maleSelected;

    public SexListener listener;

    public SexDialog(Context context, boolean isMale) {
        // This is set before the null check, so maleSelected is true even when no dialog is built.
        maleSelected = true;
        if (context == null) {
            // context == null
            return;
        }

        // The context must be stored before updateSelection, because that method reads colors
        // through it.
        this.context = context;

        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);

        AbstractGenderBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sex, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setOnCancelListener(new SexDialogCancelListener(this));

        // Styling the initial option also sets maleSelected to isMale, so canceling straight away
        // reports the value passed in.
        updateSelection(isMale, dialogBinding);

        // 点击男士
        dialogBinding.layoutMan.setOnClickListener(new MaleSelectClickListener(this, dialogBinding));

        // 点击女士
        dialogBinding.layoutWoman.setOnClickListener(new FemaleSelectClickListener(this, dialogBinding));
    }

    /**
     * Gives the chosen side checked styling (shape_identity, c_ff5e34 text, visible marker,
     * colored icon) and the other side unchecked styling (shape_identity_unchecked, c_999 text,
     * hidden marker, grey icon); it must run after context is set.
     */
    public final void updateSelection(boolean isMale, AbstractGenderBinding dialogBinding) {
        if (isMale) {
            dialogBinding.layoutMan.setBackgroundResource(R.drawable.shape_identity);
            dialogBinding.viewMan.setVisibility(View.VISIBLE);
            dialogBinding.tvMan.setTextColor(ContextCompat.getColor(context, R.color.c_ff5e34));
            dialogBinding.imageMan.setImageResource(R.mipmap.ic_id_full_time_driver);

            dialogBinding.layoutWoman.setBackgroundResource(R.drawable.shape_identity_unchecked);
            dialogBinding.tvWoman.setTextColor(ContextCompat.getColor(context, R.color.c_999));
            dialogBinding.viewWoman.setVisibility(View.GONE);
            dialogBinding.imageWoman.setImageResource(R.mipmap.ic_women_grey);

            maleSelected = true;

        } else {

            dialogBinding.layoutMan.setBackgroundResource(R.drawable.shape_identity_unchecked);
            dialogBinding.viewMan.setVisibility(View.GONE);
            dialogBinding.tvMan.setTextColor(ContextCompat.getColor(context, R.color.c_999));
            dialogBinding.imageMan.setImageResource(R.mipmap.ic_man_grey);

            dialogBinding.layoutWoman.setBackgroundResource(R.drawable.shape_identity);
            dialogBinding.tvWoman.setTextColor(ContextCompat.getColor(context, R.color.c_ff5e34));
            dialogBinding.viewWoman.setVisibility(View.VISIBLE);
            dialogBinding.imageWoman.setImageResource(R.mipmap.ic_id_trucker_wife);

            maleSelected = false;
        }
    }

    public interface SexListener {
    }
}
