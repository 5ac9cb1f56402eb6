/*
 * Shows map points of interest, each with a title and a subtitle that combines distance and
 * snippet. The row at selectedPosition is marked with a check image. items is public and filled by
 * callers, and each row root sends clicks to a PoiClickListener that receives the holder and,
 * through it, this adapter.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;

import com.amap.api.services.core.PoiItem;
import com.melravan.hyb.R;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PoiSelectListener listener;
    public List<PoiItem> items = new ArrayList<>();
    /**
     * Index into items. The first row starts marked.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder viewHolder = (PoiViewHolder) holder;
        PoiItem poiItem = items.get(position);
        // A null entry leaves the texts untouched, and only the check mark below is updated.
        if (poiItem != null) {
            viewHolder.binding.tvName.setText(poiItem.getTitle());
            String subTitle;
            // A distance of -1 shows only the snippet
            if (poiItem.getDistance() == -1){
                subTitle = poiItem.getSnippet();
            }else {
                // For example, a distance of 250 gives "250米内    " followed by the snippet.
                subTitle = poiItem.getDistance() + "米内    " + poiItem.getSnippet();
            }
            viewHolder.binding.tvContent.setText(subTitle);
        }
        // Set on every bind so a reused holder drops a stale check mark.
        if (selectedPosition == position) {
            viewHolder.binding.imageChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.imageChecked.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches item views itself.
        ListItemBinding itembinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_map_recycler,
                parent,
                false,
                null
        );
        return new PoiViewHolder(itembinding);
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder {
        public ListItemBinding binding;
        /**
         * Lets the click listener reach the adapter from the holder alone.
         */
        public final PoiAdapter adapter = PoiAdapter.this;

        public PoiViewHolder(ListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            binding = listItemBinding;
            binding.itemRoot.setOnClickListener(new PoiClickListener(this));
        }
    }

    public interface PoiSelectListener {

    }
}
