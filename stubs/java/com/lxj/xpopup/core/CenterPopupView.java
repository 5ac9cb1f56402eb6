/*
 * Stand-in for XPopup 2.x's CenterPopupView: a popup whose content sits in the middle of the
 * screen over a dimmed background, at most 80% of the screen wide. A subclass gives its layout
 * through getImplLayoutId() (inflated into centerPopupContainer before the first show) and finds
 * its views in onCreate().
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;
    protected int bindLayoutId;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        centerPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int maxWidth = getMaxWidth();
                if (MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Inflates getImplLayoutId() into the centre container. */
    protected void addInnerContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView, params);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (centerPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }
    }

    /** The layout given to the constructor of a built-in popup (0: its content is built in code). */
    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Always 80% of the display width here, unlike XPopup's, which uses popupInfo.maxWidth when
     * that is set.
     */
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.8f);
    }
}
