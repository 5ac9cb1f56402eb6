/*
 * Stand-in for the old RTextView (com.ruffian.library:RTextView 1.x): only the members this app
 * calls. A TextView whose background is a rounded rectangle with a fill and a border colour, and
 * whose text colour, for the normal, pressed and disabled states; a pressed or disabled colour
 * left at 0 takes the normal one. The library's attributes corner_radius, border_width_normal,
 * border_color_normal, background_normal and text_color_normal are read by name when the app
 * declares them. The background colour fields and setBackgroundState() are public because the app
 * sets the background itself (setBackgroundColorNormal inlined).
 */
package com.ruffian.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    public int mBackgroundColorNormal;
    public int mBackgroundColorPressed;
    public int mBackgroundColorUnable;

    private int mBorderColorNormal;
    private int mBorderColorPressed;
    private int mBorderColorUnable;
    private int mBorderWidthNormal;
    private int mTextColorNormal;
    private int mTextColorPressed;
    private int mTextColorUnable;
    private float mCornerRadius;

    private final GradientDrawable mBackgroundNormal = new GradientDrawable();
    private final GradientDrawable mBackgroundPressed = new GradientDrawable();
    private final GradientDrawable mBackgroundUnable = new GradientDrawable();

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a;
        if ((a = attribute(context, attrs, "corner_radius")) != null) {
            mCornerRadius = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "border_width_normal")) != null) {
            mBorderWidthNormal = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        for (GradientDrawable drawable : new GradientDrawable[]{mBackgroundNormal, mBackgroundPressed, mBackgroundUnable}) {
            drawable.setCornerRadius(mCornerRadius);
        }
        if ((a = attribute(context, attrs, "background_normal")) != null) {
            mBackgroundColorNormal = a.getColor(0, 0);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "border_color_normal")) != null) {
            setBorderColorNormal(a.getColor(0, 0));
            a.recycle();
        }
        if ((a = attribute(context, attrs, "text_color_normal")) != null) {
            setTextColorNormal(a.getColor(0, 0));
            a.recycle();
        }
        if (mBackgroundColorNormal != 0) {
            setBackgroundColorNormal(mBackgroundColorNormal);
        }
    }

    /** The value of the app's attribute of this name, or null if it is not declared or not set. */
    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    public RTextView setBackgroundColorNormal(int colorNormal) {
        this.mBackgroundColorNormal = colorNormal;
        if (mBackgroundColorPressed == 0) {
            mBackgroundColorPressed = mBackgroundColorNormal;
        }
        if (mBackgroundColorUnable == 0) {
            mBackgroundColorUnable = mBackgroundColorNormal;
        }
        setBackgroundState();
        return this;
    }

    /** Applies the three background colours and installs the state background. */
    public void setBackgroundState() {
        mBackgroundNormal.setColor(mBackgroundColorNormal);
        mBackgroundPressed.setColor(mBackgroundColorPressed);
        mBackgroundUnable.setColor(mBackgroundColorUnable);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, mBackgroundUnable);
        states.addState(new int[]{android.R.attr.state_pressed}, mBackgroundPressed);
        states.addState(new int[]{}, mBackgroundNormal);
        setBackground(states);
    }

    public RTextView setBorderColorNormal(int color) {
        this.mBorderColorNormal = color;
        if (mBorderColorPressed == 0) {
            mBorderColorPressed = mBorderColorNormal;
        }
        if (mBorderColorUnable == 0) {
            mBorderColorUnable = mBorderColorNormal;
        }
        mBackgroundNormal.setStroke(mBorderWidthNormal, mBorderColorNormal);
        mBackgroundPressed.setStroke(mBorderWidthNormal, mBorderColorPressed);
        mBackgroundUnable.setStroke(mBorderWidthNormal, mBorderColorUnable);
        setBackgroundState();
        return this;
    }

    public RTextView setTextColorNormal(int textColor) {
        this.mTextColorNormal = textColor;
        if (mTextColorPressed == 0) {
            mTextColorPressed = mTextColorNormal;
        }
        if (mTextColorUnable == 0) {
            mTextColorUnable = mTextColorNormal;
        }
        setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{mTextColorUnable, mTextColorPressed, mTextColorNormal}));
        return this;
    }
}
