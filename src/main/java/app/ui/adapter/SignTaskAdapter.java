/*
 * Renders sign-in tasks. The icon and the action label are chosen from the task type code "1" to
 * "5", and the done flag switches the button between an orange action state and a finished state.
 * Every known type puts the item's title in subtitleText and its remark in titleText. The items
 * list is set by callers and may be null, which counts as an empty list. Each bind gives the
 * button a new SignTaskClickListener that holds this adapter and the bound item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonBaseBinding;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.SignTaskInfo;

import java.util.List;

public class SignTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SignTaskSelectListener listener;
    /**
     * May be null until a caller assigns it. The list is used as given, and callers must notify
     * the adapter after replacing or changing it.
     */
    public List<SignTaskInfo> items;

    public interface SignTaskSelectListener {

    }

    @Override
    public int getItemCount() {
        // Returning 0 for null means onBindViewHolder, which reads items without a null check, is
        // only called once a list is set.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignTaskViewHolder viewHolder = (SignTaskViewHolder) holder;
        SignTaskInfo item = items.get(position);
        // Type "1" uses the day icon with "去完成", "2" the answer icon with "去回复", "3" the support
        // icon with "去完成", "4" the invite icon with "去邀请", and "5" the data icon with "去完善".
        if ("1".equals(item.getType())) {
            viewHolder.binding.iconView.setImageResource(R.mipmap.ic_sign_task_day);
            // Only a done value of 0 gives the orange action state. Any other value, including a
            // negative one, shows "已完成" on the finish background.
            if (item.getDone() == 0) {
                viewHolder.binding.submitButton.setText("去完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_tv_bg_ff5e34);
                viewHolder.binding.submitButton.setClickable(true);
            } else {
                viewHolder.binding.submitButton.setText("已完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_sign_finish);
                viewHolder.binding.submitButton.setClickable(false);
            }
            // The mapping is crossed: the item's title goes to subtitleText and its remark to
            // titleText. The same mapping repeats in every branch.
            viewHolder.binding.subtitleText.setText(item.getTitle());
            viewHolder.binding.titleText.setText(item.getRemark());
        } else if ("2".equals(item.getType())) {
            viewHolder.binding.iconView.setImageResource(R.mipmap.ic_sign_task_answer);
            // Same done test as type "1". Only the pending label differs.
            if (item.getDone() == 0) {
                viewHolder.binding.submitButton.setText("去回复");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_tv_bg_ff5e34);
                viewHolder.binding.submitButton.setClickable(true);
            } else {
                viewHolder.binding.submitButton.setText("已完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_sign_finish);
                viewHolder.binding.submitButton.setClickable(false);
            }
            viewHolder.binding.subtitleText.setText(item.getTitle());
            viewHolder.binding.titleText.setText(item.getRemark());
        } else if ("3".equals(item.getType())) {
            viewHolder.binding.iconView.setImageResource(R.mipmap.ic_sign_task_support);
            // Same done test and label as type "1", with a different icon.
            if (item.getDone() == 0) {
                viewHolder.binding.submitButton.setText("去完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_tv_bg_ff5e34);
                viewHolder.binding.submitButton.setClickable(true);
            } else {
                viewHolder.binding.submitButton.setText("已完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_sign_finish);
                viewHolder.binding.submitButton.setClickable(false);
            }
            viewHolder.binding.subtitleText.setText(item.getTitle());
            viewHolder.binding.titleText.setText(item.getRemark());
        } else if ("4".equals(item.getType())) {
            viewHolder.binding.iconView.setImageResource(R.mipmap.ic_sign_task_invite);
            // Same done test. The pending label here is the invite text.
            if (item.getDone() == 0) {
                viewHolder.binding.submitButton.setText("去邀请");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_tv_bg_ff5e34);
                viewHolder.binding.submitButton.setClickable(true);
            } else {
                viewHolder.binding.submitButton.setText("已完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_sign_finish);
                viewHolder.binding.submitButton.setClickable(false);
            }
            viewHolder.binding.subtitleText.setText(item.getTitle());
            viewHolder.binding.titleText.setText(item.getRemark());
        } else if ("5".equals(item.getType())) {
            viewHolder.binding.iconView.setImageResource(R.mipmap.ic_sign_task_data);
            // Same done test. The pending label here is the text for completing details.
            if (item.getDone() == 0) {
                viewHolder.binding.submitButton.setText("去完善");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_tv_bg_ff5e34);
                viewHolder.binding.submitButton.setClickable(true);
            } else {
                viewHolder.binding.submitButton.setText("已完成");
                viewHolder.binding.submitButton.setBackgroundResource(R.drawable.shape_sign_finish);
                viewHolder.binding.submitButton.setClickable(false);
            }
            viewHolder.binding.subtitleText.setText(item.getTitle());
            viewHolder.binding.titleText.setText(item.getRemark());
        }
        // The listener captures the item itself rather than its position, and it is replaced on
        // each bind because the holder's item changes.
        viewHolder.binding.submitButton.setOnClickListener(new SignTaskClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches item views itself.
        ButtonBaseBinding itembinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_sign_task,
                parent,
                false,
                null
        );
        return new SignTaskViewHolder(itembinding);
    }

    /**
     * Holds only the binding and sets no listeners, because the click handler depends on the item
     * and is attached in onBindViewHolder.
     */
    public class SignTaskViewHolder extends RecyclerView.ViewHolder {
        public ButtonBaseBinding binding;
        public SignTaskViewHolder(ButtonBaseBinding buttonBaseBinding) {
            super(buttonBaseBinding.getRoot());
            binding = buttonBaseBinding;
        }
    }
}
