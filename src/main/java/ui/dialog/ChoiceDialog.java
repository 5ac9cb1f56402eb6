/*
 * Bottom-sheet picker with two modes: a vertical, divided list of DefaultDataType rows, or a
 * six-column grid of string items. Each constructor inflates a layout, fills the title, attaches
 * an adapter with a holder bound to this dialog, and wires the cancel and confirm buttons. Confirm
 * dismisses the sheet and reports selectedIndex to the caller's callback. show and dismiss check
 * for null because a null context leaves dialog unset.
 */
package ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DialogListAdapter;
import app.ui.adapter.PlateAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.DefaultDataType;

import java.util.List;

/**
 * 封装的底部选择 Dialog
 */
public class ChoiceDialog {

    public BottomSheetDialog dialog  = null;
    public View              contentView      = null;
    /**
     * This is the index reported on confirm; it starts at 0, so confirming without a selection
     * change reports the first item.
     */
    public int               selectedIndex = 0;
    /**
     * 自定义接口，进行数据的回调
     */
    public  interface       OnItemSelectListener {
        void onItemSelected(int index);
    }


    /**
     * A type of 2 selects the alternate list layout, and any other value uses the default list
     * layout; data goes to DialogListAdapter as given.
     */
    public ChoiceDialog(Context context, String title, List<DefaultDataType> data, int type, final OnItemSelectListener callback) {
        if (context == null) {
            // context == null
            return;
        }

        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);
        if(type==2){
            contentView = LayoutInflater.from(context).inflate(R.layout.item_dialog_recycleview_type, null, false);
        }else{
            contentView = LayoutInflater.from(context).inflate(R.layout.item_dialog_recycleview, null, false);
        }

        // If no view is inflated the sheet gets no content, so show would display an empty sheet.
        if (contentView == null) {
            return;
        }


        // The casts and calls below assume the layout defines all four ids; a missing id yields
        // null, and setText or setLayoutManager then throws.
        TextView     tvTitle   = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        TextView     tvCancel  = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);
        TextView     tvSelect  = (TextView) contentView.findViewById(R.id.tv_dialog_sure);
        RecyclerView recyclerV = (RecyclerView) contentView.findViewById(R.id.recycler_dialog);

        // 对数据进行初始化
        tvTitle.setText(title);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerV.setLayoutManager(manager);
        recyclerV.addItemDecoration(dividerItemDecoration);

        DialogListAdapter adapter  = new DialogListAdapter(data);
        recyclerV.setAdapter(adapter);
        // The adapter gets a holder bound to this dialog, and confirm later reads selectedIndex
        // from this object.
        adapter.listener = new SelectionHolder(this);

        // 1 取消 ，监听
        tvCancel.setOnClickListener(new ListCancelClickListener(this));

        // 2 选定 ，隐藏后，进行回调
        tvSelect.setOnClickListener(new ListSelectClickListener(this, callback));

        dialog.setContentView(contentView);
    }

    /**
     * 隐藏 Dialog
     */

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * 显示 Dialog
     */
    public void show() {
        // An already showing dialog is left alone, so repeated show calls are harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Grid mode uses the same title, cancel and confirm wiring as the list constructor, but
     * inflates item_dialog_gridview and takes string items.
     */
    public ChoiceDialog(Context context, String title, String[] data, final OnItemSelectListener callback) {
        if (context == null) {
            // context == null
            return;
        }

        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);
        contentView = LayoutInflater.from(context).inflate(R.layout.item_dialog_gridview, null, false);
        if (contentView == null) {
            return;
        }


        TextView     tvTitle   = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        TextView     tvCancel  = (TextView) contentView.findViewById(R.id.tv_dialog_cancel);
        TextView     tvSelect  = (TextView) contentView.findViewById(R.id.tv_dialog_sure);
        RecyclerView recyclerV = (RecyclerView) contentView.findViewById(R.id.recycler_dialog);

        // 对数据进行初始化
        tvTitle.setText(title);
        // Six items per row; for example, 14 strings fill rows of 6, 6 and 2.
        GridLayoutManager  manager = new GridLayoutManager(context, 6);
        recyclerV.setLayoutManager(manager);

        PlateAdapter adapter  = new PlateAdapter(data);
        recyclerV.setAdapter(adapter);
        // As in list mode, the grid adapter's holder is bound to this dialog.
        adapter.listener = new TabSelectionHolder(this);
        // 1 取消 ，监听
        tvCancel.setOnClickListener(new GridCancelClickListener(this));

        // 2 选定 ，隐藏后，进行回调
        tvSelect.setOnClickListener(new GridSelectClickListener(this, callback));

        dialog.setContentView(contentView);
    }
}
