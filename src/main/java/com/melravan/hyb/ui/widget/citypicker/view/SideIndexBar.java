/*
 * Vertical index strip of 29 labels: two text headings, A to Z, and #, drawn centred in
 * equal-height slots. The text size and both colours come from theme attributes resolved in the
 * constructor. onSizeChanged derives the slot height and a centring offset from the height it
 * chooses, with special handling when the size change equals the navigation bar height. On lift or
 * cancel, the touch handler clears the highlight.
 */
package com.melravan.hyb.ui.widget.citypicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.melravan.hyb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {

    /**
     * The labels are copied into `letters`, and the slot height is divided by that list's size.
     */
    public static final String[] indexTitles = new String[]{
            "定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public List<String> letters = new ArrayList<>();
    public Paint normalPaint;
    public Paint selectedPaint;
    public float itemHeight;
    /**
     * A value of -1 means no label is drawn with the selected paint.
     */
    public int selectedIndex = -1;
    public float topOffset;

    public int textSize, normalColor, selectedColor;
    public int viewWidth, viewHeight;
    public int navigationBarHeight;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters.addAll(Arrays.asList(indexTitles));
        TypedValue attribute = new TypedValue();
        // The theme must define these attributes as resource references, because only
        // attribute.resourceId is read after each resolve.
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, attribute, true);
        textSize = context.getResources().getDimensionPixelSize(attribute.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, attribute, true);
        normalColor = context.getResources().getColor(attribute.resourceId);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, attribute, true);
        selectedColor = context.getResources().getColor(attribute.resourceId);
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.size(); i++) {
            String letter = letters.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            // The label is centred horizontally by its measured width. Vertically, the slot centre
            // plus half the font height minus the font bottom gives a baseline that centres the
            // glyphs in the slot.
            canvas.drawText(letter, (viewWidth - normalPaint.measureText(letter)) / 2f, (i * itemHeight) + (itemHeight / 2 + ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom) + topOffset, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // When the height changes by exactly navigationBarHeight, the new height is used.
        // Otherwise the larger of the current and old heights is kept. For example, going from
        // 1920 to 1800 with a 120-pixel bar uses 1800.
        int viewHeight = Math.abs(h - oldh);
        if (viewHeight == navigationBarHeight) viewHeight = h;
        else viewHeight = Math.max(getHeight(), oldh);
        // The division is integer before the float assignment: 1800 / 29 gives 62, and topOffset
        // is (1800 - 62 * 29) / 2 = 1.
        itemHeight = viewHeight / letters.size();
        topOffset = (viewHeight - itemHeight * letters.size()) / 2f;
        this.viewHeight = viewHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // performClick runs for every touch event, including moves, before the action is examined.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                letters.size();
                final int index = (int) (y / itemHeight);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight and requests a redraw.
                selectedIndex = -1;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Should be set before the size change it should match. Until then it is 0, so only a
     * zero-height change would take that branch.
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

}
