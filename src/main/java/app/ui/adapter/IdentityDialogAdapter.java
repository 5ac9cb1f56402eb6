/*
 * Shows identity choices from IdentityBean items in a RecyclerView of data-bound rows. The row at
 * selectedIndex gets the checked icon, the logo, a highlighted background and orange text, and
 * every other row gets the unchecked icon and grey text. The last row uses a separate layout that
 * shows only its title. Row clicks go to a PositionClickListener built from each view holder, and
 * that holder also exposes this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageItemBaseBinding;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.IdentityBean;

import java.util.ArrayList;
import java.util.List;

public class IdentityDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public IdentitySelectListener listener;
    /**
     * The adapter's own list, filled in the constructor. Callers that change it afterwards must
     * notify the adapter themselves.
     */
    public List<IdentityBean> items = new ArrayList<>();
    public final Resources resources;
    /**
     * Position in items of the selected row, taken from the constructor argument. A value outside
     * 0 to size minus 1 leaves every row styled as unselected.
     */
    public int selectedIndex = 0;

    public IdentityDialogAdapter(Context context, List<IdentityBean> items, int selectedIndex) {
        this.resources = context.getResources();
        this.items.clear();
        // Copies the entries, so later additions to or removals from the caller's list do not
        // change what this adapter shows.
        this.items.addAll(items);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders for this
        // adapter.
        IdentityViewHolder viewHolder = (IdentityViewHolder) holder;
        IdentityBean item = items.get(position);
        // The last entry shows only a title
        if (position == items.size() - 1) {
            viewHolder.binding.rlTitle.setVisibility(View.GONE);
            viewHolder.binding.tvOther.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOther.setText(item.getTitle());
        } else {
            // Both visibilities are set on every row because holders are reused. For example, with
            // four items only position 3 shows tvOther, and positions 0 to 2 show the name and
            // content block.
            viewHolder.binding.rlTitle.setVisibility(View.VISIBLE);
            viewHolder.binding.tvOther.setVisibility(View.GONE);
            viewHolder.binding.tvName.setText(item.getTitle());
            viewHolder.binding.tvContent.setText(item.getContent());
        }
        // Selection styling is independent of the layout choice above, so the last row is also
        // drawn as checked when selectedIndex points at it.
        if (position == selectedIndex) {
            viewHolder.binding.imageLogo.setVisibility(View.VISIBLE);
            viewHolder.binding.imageChecked.setImageResource(item.getResid());
            viewHolder.binding.rlImage.setBackgroundResource(R.drawable.shape_identity);
            viewHolder.binding.tvName.setTextColor(resources.getColor(R.color.c_ff5e34));
            viewHolder.binding.tvContent.setTextColor(resources.getColor(R.color.c_ff5e34));
        } else {
            // Resets every property the selected branch changes, so a reused holder drops its
            // earlier selection styling.
            viewHolder.binding.imageLogo.setVisibility(View.GONE);
            viewHolder.binding.imageChecked.setImageResource(item.getUnresid());
            viewHolder.binding.rlImage.setBackgroundResource(R.drawable.shape_identity_unchecked);
            viewHolder.binding.tvName.setTextColor(resources.getColor(R.color.c_333));
            viewHolder.binding.tvContent.setTextColor(resources.getColor(R.color.c_999));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches item views itself.
        ImageItemBaseBinding itembinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_dialog_identity,
                parent,
                false,
                null
        );
        return new IdentityViewHolder(itembinding);
    }

    public class IdentityViewHolder extends RecyclerView.ViewHolder {
        public ImageItemBaseBinding binding;
        /**
         * Lets code that holds only the view holder, such as its click listener, reach the
         * adapter.
         */
        public final IdentityDialogAdapter adapter = IdentityDialogAdapter.this;

        public IdentityViewHolder(ImageItemBaseBinding imageItemBasebinding) {
            super(imageItemBasebinding.getRoot());
            binding = imageItemBasebinding;
            // The listener is attached once, when the holder is created, rather than on each bind.
            binding.rootLayout.setOnClickListener(new PositionClickListener(this));
        }
    }

    public interface IdentitySelectListener {

    }
}
