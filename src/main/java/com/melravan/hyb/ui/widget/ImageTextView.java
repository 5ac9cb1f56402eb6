/*
 * Compound view that inflates an icon plus text layout and keeps a checked flag. Switching that
 * flag tints both the text and the icon with one of two colour resources. The defaults are set in
 * the main constructor, and the colour setters only store values, so a new colour shows up the
 * next time setChecked runs.
 */
package com.melravan.hyb.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravan.hyb.R;

import androidx.core.content.ContextCompat;

public class ImageTextView extends LinearLayout {
    public Context context;
    public ImageView icon;
    public TextView valueView;
    public boolean checked = false;
    public int checkedColor;
    public int unCheckedColor;

    /**
     * The colours are colour resource ids resolved through the context.
     */
    public void setChecked(boolean checked) {
        // The same resolved colour is applied to the text and, as a tint list, to the icon, so
        // both always match.
        this.checked = checked;
        if (checked) {
            valueView.setTextColor(ContextCompat.getColor(context, checkedColor));
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, checkedColor)));
        } else {
            valueView.setTextColor(ContextCompat.getColor(context, unCheckedColor));
            icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, unCheckedColor)));
        }
    }

    /**
     * Takes a colour resource id, not an ARGB value, because it is later resolved with
     * ContextCompat.getColor.
     */
    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public void setImageResource(int resourceId) {
        icon.setImageResource(resourceId);
    }

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setUnCheckColor(int color) {
        this.unCheckedColor = color;
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout. The layout must contain iv_image and tv_value, otherwise the fields stay
        // null.
        View root = LinearLayout.inflate(context, R.layout.view_image_text, this);
        icon = root.findViewById(R.id.iv_image);
        valueView = root.findViewById(R.id.tv_value);
        // Both defaults are resource ids, which matches how setChecked resolves them.
        checkedColor = R.color.c_ff5e34;
        unCheckedColor = R.color.c_999;
    }
}
