/*
 * Lists plate name strings, one TextView per row. Each bind gives the row a TabClickListener that
 * carries this adapter, the bound position and the holder. selectedView, resources and listener
 * are public state available to that listener and to callers.
 */
package app.ui.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melravan.hyb.R;

public class PlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlateSelectListener listener;
    public TextView selectedView = null;
    /**
     * Its length is the item count, so the array must be set, and it is never copied.
     */
    public String[] items;
    public Resources resources;

    public PlateAdapter(final String[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlateViewHolder viewHolder = (PlateViewHolder) holder;
        viewHolder.textView.setText(items[position]);
        // A new listener is set on every bind so it carries the position this holder currently
        // shows, because holders move between positions.
        viewHolder.textView.setOnClickListener(new TabClickListener(this, position, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null until the first holder is created, and is then reassigned on every later
        // creation.
        resources = parent.getContext().getResources();
        return new PlateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_platename, parent, false));
    }

    public class PlateViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public PlateViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_platname);
        }
    }

    public interface PlateSelectListener {
    }
}
