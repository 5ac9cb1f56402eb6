/*
 * Image view that forces itself square, using the width from the incoming measure spec as both
 * width and height.
 */
package com.melravan.hyb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class AutoHeightImageView extends AppCompatImageView {
    public AutoHeightImageView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base measurement runs first and then its result is replaced. The spec size is used,
        // not the measured width, so an UNSPECIFIED width spec can give a size of 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int fixedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(fixedWidth, fixedWidth);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
