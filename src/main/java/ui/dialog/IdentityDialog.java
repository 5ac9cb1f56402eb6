/*
 * Bottom sheet listing IdentityBean entries, with the given index pre-marked. The choice is
 * committed on cancel: the close image cancels the sheet, and IdentityCancelListener then reads
 * selectedIndex and listener from this object. The caller must assign listener before the sheet is
 * canceled for anything to be saved.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageListBaseBinding;
import app.ui.adapter.IdentityDialogAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.IdentityBean;

import java.util.List;

/**
 * 身份 弹出框 的页面
 */
public class IdentityDialog {

    public BottomSheetDialog  dialog;

    /*
    记住最后一次选中的 params
     */
    public int                selectedIndex;

    // 选择 事件的监听接口
    public IdentityListener   listener;

    public IdentityDialog(Context context, List<IdentityBean> identities, int defaultSelectedIndex) {
        // This stays 0 until the default is applied below; a null context returns early, leaving
        // selectedIndex at 0 and dialog null.
        selectedIndex = 0;

        if (context == null) {
            // context == null
            return;
        }

        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);
        ImageListBaseBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_identity, null, false);
        dialog.setContentView(binding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity and a transparent background let the layout's own shape sit at the
            // screen edge.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The stored index and the adapter's highlighted row start from the same default, so
        // canceling without a tap commits that default; for example, a default of 2 sends
        // updateProfile(2, 2).
        selectedIndex = defaultSelectedIndex;
        // 设置  recyclerView 的回显
        IdentityDialogAdapter adapter = new IdentityDialogAdapter(context, identities, defaultSelectedIndex);
        binding.recyclerView.setAdapter(adapter);

        binding.rlImage.setOnClickListener(new IdentityCancelClickListener(this));

        adapter.listener = new ListSelectionHolder(this);

        dialog.setOnCancelListener(new IdentityCancelListener(this));
    }

    public interface IdentityListener {
    }
}
