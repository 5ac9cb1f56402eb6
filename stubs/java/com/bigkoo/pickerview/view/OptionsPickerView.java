/*
 * Stand-in for Android-PickerView's OptionsPickerView (with its base BasePickerView folded in):
 * only the members this app calls. A dialog with a title bar (cancel, title, confirm) over one or
 * two linked lists instead of wheels; tapping a row selects it, and changing the first level
 * refills the second (keeping the old index where it still fits). Confirm passes the selected
 * indices to PickerOptions.optionsSelectListener (0 as the third), cancel runs
 * PickerOptions.cancelListener; both close the picker, as do Back and, when
 * PickerOptions.cancelable is set, a tap outside. An option that is an IPickerViewData shows
 * getPickerViewText(), any other its toString(). mPickerOptions and reSetCurrentItems() are public
 * because the app sets the initial selection itself (setSelectOptions inlined).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public PickerOptions mPickerOptions;
    private OnDismissListener onDismissListener;

    private final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final List<Level> levels = new ArrayList<>();
    private List<List<T>> mOptions2Items;
    private Dialog mDialog;
    private boolean isShowing;

    public OptionsPickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;

        rootView = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && mPickerOptions.cancelable) {
                    dismiss();
                }
                return true;
            }
        };
        rootView.setBackgroundColor(0x60000000);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        int gravity = mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));

        RelativeLayout titleBar = new RelativeLayout(context);
        titleBar.setBackgroundColor(0xFFf5f5f5);
        int barHeight = dp(44);
        // Button texts and colours are fixed here, where the library takes them from its options,
        // such as textContentCancel, textContentConfirm, textColorCancel and textColorConfirm.
        TextView btnCancel = barButton("取消", RelativeLayout.ALIGN_PARENT_LEFT);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        TextView btnSubmit = barButton("确定", RelativeLayout.ALIGN_PARENT_RIGHT);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setText(mPickerOptions.textContentTitle == null ? "" : mPickerOptions.textContentTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(tvTitle, titleParams);
        titleBar.addView(btnCancel);
        titleBar.addView(btnSubmit);
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        View divider = new View(context);
        divider.setBackgroundColor(mPickerOptions.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                context.getResources().getDisplayMetrics());
        // Row height is estimated as the text size times 1.2 times the spacing multiplier, where
        // the library's WheelView measures the text's bounds, so rows can differ slightly in
        // height from the library's.
        int itemHeight = (int) (textSizePx * 1.2f * mPickerOptions.lineSpacingMultiplier);
        int visible = Math.max(3, mPickerOptions.itemsVisibleCount);
        int listHeight = (int) (itemHeight * (visible - 1) * 2 / Math.PI);
        for (int i = 0; i < 2; i++) {
            Level level = new Level(i, textSizePx, itemHeight);
            levels.add(level);
            wheels.addView(level.list, new LinearLayout.LayoutParams(0, listHeight, 1));
        }
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight));
    }

    private TextView barButton(String text, int alignRule) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setTextColor(0xFF057dff);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(alignRule);
        button.setLayoutParams(params);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions2Items = options2Items;
        levels.get(0).setItems(options1Items);
        levels.get(1).list.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        reSetCurrentItems();
    }

    /** Selects PickerOptions.option1 and option2 on the lists (option3 has no list here). */
    public void reSetCurrentItems() {
        levels.get(0).select(mPickerOptions.option1);
        fillLevel2(mPickerOptions.option2);
    }

    private void fillLevel2(int option2) {
        if (mOptions2Items == null) {
            return;
        }
        int index1 = levels.get(0).selected;
        levels.get(1).setItems(index1 >= 0 && index1 < mOptions2Items.size() ? mOptions2Items.get(index1) : null);
        levels.get(1).select(option2);
    }

    /** A level's selection changed by a tap: the second level keeps its index where it fits. */
    private void onLevelSelected(int level) {
        if (level == 0) {
            fillLevel2(levels.get(1).selected);
        }
    }

    private void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    Math.max(0, levels.get(0).selected), Math.max(0, levels.get(1).selected), 0, clickView);
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        if (mDialog == null) {
            // Always a full-screen translucent Dialog, where the library uses a Dialog only when
            // isDialog is set and otherwise adds the picker to the activity's decor view with
            // slide-in and slide-out animations, which this stub does not play.
            mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismiss();
                }
            });
        }
        mDialog.show();
    }

    public void dismiss() {
        if (!isShowing) {
            return;
        }
        // Closes at once and calls the dismiss listener right away, where the library in its
        // non-dialog mode first plays its exit animation.
        isShowing = false;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    /** One level of options: a list whose tapped row is the selection. */
    private final class Level extends BaseAdapter {
        final int level;
        final ListView list;
        final float textSizePx;
        final int itemHeight;
        List<?> items = new ArrayList<>();
        int selected = -1;

        Level(int level, float textSizePx, int itemHeight) {
            this.level = level;
            this.textSizePx = textSizePx;
            this.itemHeight = itemHeight;
            list = new ListView(context);
            list.setDivider(new ColorDrawable(mPickerOptions.dividerColor));
            list.setDividerHeight(1);
            list.setAdapter(this);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    select(position);
                    onLevelSelected(Level.this.level);
                }
            });
        }

        void setItems(List<?> newItems) {
            items = newItems != null ? newItems : new ArrayList<>();
            notifyDataSetChanged();
        }

        /** Selects index, or the last row if there are fewer; -1 when the level is empty. */
        void select(int index) {
            selected = items.isEmpty() ? -1 : Math.max(0, Math.min(index, items.size() - 1));
            notifyDataSetChanged();
            if (selected >= 0) {
                list.setSelection(selected);
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            row.setMinHeight(itemHeight);
            row.setText(textOf(items.get(position)));
            // Unselected rows use a fixed grey, the library's default textColorOut, which the
            // library lets callers change and this stub does not.
            row.setTextColor(position == selected ? mPickerOptions.textColorCenter : 0xFFa8a8a8);
            return row;
        }
    }
}
