/*
 * Renders a fixed list of six identity choices, where each item is a string resource id that
 * serves both as the row label and as the key for the row icon. A single public selectedPosition
 * decides which row shows the selection overlay and the bordered background. Every other row has
 * both of these cleared when it is bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdentityAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final Context context;
    /**
     * Holds string resource ids rather than text. An id with no entry in identityIcons still
     * binds, but falls back to the generic "others" icon in convert.
     */
    public static final List<Integer> identityTypes = new ArrayList<Integer>(Arrays.asList(
            R.string.id_individual,
            R.string.id_full_time_driver,
            R.string.id_manager,
            R.string.id_trucker_wife,
            R.string.id_cargo_owner,
            R.string.id_others
    ));
    /**
     * -1 matches no adapter position, so no row starts selected. convert reads this value only
     * while binding, so changing it has no visible effect until the affected rows are bound again.
     */
    public int selectedPosition = -1;

    public IdentityAdapter(Context context) {
        super(R.layout.item_identity, identityTypes);
        this.context = context;
    }

    // Maps each identity string resource to its icon
    public final SparseArray<Integer> identityIcons = new SparseArray<Integer>(6) {{
        put(R.string.id_individual, R.mipmap.ic_id_individual);
        put(R.string.id_full_time_driver, R.mipmap.ic_id_full_time_driver);
        put(R.string.id_manager, R.mipmap.ic_id_manager);
        put(R.string.id_trucker_wife, R.mipmap.ic_id_trucker_wife);
        put(R.string.id_cargo_owner, R.mipmap.ic_id_cargo_owner);
        put(R.string.id_others, R.mipmap.ic_id_others);
    }};

    @Override
    public void convert(BaseViewHolder holder, Integer item) {
        // The row counts as selected when its current adapter position equals selectedPosition,
        // for example, with selectedPosition 2, only the third row shows rl_selected.
        holder.setText(R.id.tv_identity, context.getString(item))
                .setImageResource(R.id.iv_identity, identityIcons.get(item, R.mipmap.ic_id_others))
                .setVisible(R.id.rl_selected, holder.getAdapterPosition() == selectedPosition);
        // findView yields null when the layout has no such view, and the border step is then
        // skipped. The unselected branch clears the background because holders are reused, so
        // without it a reused row would keep an earlier selected border.
        RelativeLayout borderDrawable = holder.findView(R.id.rl_selected_stroke);
        if (borderDrawable != null) {
            if (holder.getAdapterPosition() == selectedPosition) {
                borderDrawable.setBackgroundResource(R.drawable.shape_identity);
            } else {
                borderDrawable.setBackground(null);
            }
        }
    }
}
