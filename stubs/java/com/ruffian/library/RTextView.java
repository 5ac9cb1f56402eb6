/*
 * Stand-in for the old RTextView (com.ruffian.library:RTextView 1.x): only the members this app
 * calls. A TextView whose background has a fill and a 1px border colour, and whose text colour,
 * for the normal, pressed and disabled states; a pressed or disabled colour left at 0 takes the
 * normal one. The background colour fields and setBackgroundState() are public because the app
 * sets the background itself (setBackgroundColorNormal inlined).
 */
package com.ruffian.library;

import android.content.Context;
import android.content.res.ColorStateList;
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
    private int mTextColorNormal;
    private int mTextColorPressed;
    private int mTextColorUnable;

    private final GradientDrawable mBackgroundNormal = new GradientDrawable();
    private final GradientDrawable mBackgroundPressed = new GradientDrawable();
    private final GradientDrawable mBackgroundUnable = new GradientDrawable();

    public RTextView(Context context, AttributeSet attrs) {
        // No XML attributes are read here, unlike RTextView, which takes its colours, corners and
        // border from them.
        super(context, attrs);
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
        mBackgroundNormal.setStroke(1, mBorderColorNormal);
        mBackgroundPressed.setStroke(1, mBorderColorPressed);
        mBackgroundUnable.setStroke(1, mBorderColorUnable);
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
