/*
 * Abstract binding for an invite screen that keeps two included layout bindings, a title and a
 * share section, and the member and points text views. The guideline and label views arrive only
 * as constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InviteBaseBinding extends ViewDataBinding {
    public final BaseGuidelineBinding includedTitle;
    public final IconTextBinding includedShare;
    public final TextView tvMember;
    public final TextView tvPoints;

    /**
     * The argument order has to match the casts in InviteBinding, which pass the horizontal
     * guidelines before the vertical ones.
     */
    public InviteBaseBinding(Object obj, View root, int localFieldCount, Guideline glH546, Guideline glH714, Guideline glH754, Guideline glH972, Guideline glV040, Guideline glV160, Guideline glV840, Guideline glV960, BaseGuidelineBinding baseGuidelineBinding, IconTextBinding iconTextBinding, TextView tvInviteLabel, TextView tvMember, TextView tvPoints) {
        super(obj, root, localFieldCount);
        this.includedTitle = baseGuidelineBinding;
        this.includedShare = iconTextBinding;
        this.tvMember = tvMember;
        this.tvPoints = tvPoints;
    }
}
