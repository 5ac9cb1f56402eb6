/*
 * Shows DefaultDataType names as single-choice options in a RecyclerView. Each bound row gets an
 * OptionClickListener that highlights the tapped name and reports its position. selectedView
 * remembers the highlighted TextView so the next click can restore it. resources is captured in
 * onCreateViewHolder for the click handler's colours; until then it is null and clicks skip
 * recolouring.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.DefaultDataType;

import java.util.List;

public class DialogListAdapter extends RecyclerView.Adapter {
    public List<DefaultDataType> items;
    public TextView selectedView;
    public ItemSelectListener listener;
    public Resources resources;

    public DialogListAdapter(List<DefaultDataType> itemList) {
        selectedView = null;
        items = itemList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        DefaultDataType dataType = items.get(position);
        itemHolder.nameView.setText(dataType.getName());
        // The listener keeps the position from bind time, not the holder's current adapter
        // position.
        itemHolder.nameView.setOnClickListener(new OptionClickListener(this,position,itemHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        resources = parent.getContext().getResources();
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_dialog, parent, false));
    }

    public interface ItemSelectListener {
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_show);
        }
    }
}
