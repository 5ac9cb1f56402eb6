/*
 * Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library 2.1.4), whose served
 * build extends the old support library's AppCompatEditText and so cannot be used beside androidx:
 * this one extends androidx's AppCompatEditText. Only the members this app calls: a character
 * limit (setMaxCharacters, or the library's met_maxCharacters attribute, which the app declares),
 * shown as a "count / max" counter under the text that turns red when the text is over the limit,
 * and isCharactersCountValid().
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    private int maxCharacters;
    private boolean charactersCountValid = true;
    private final Paint counterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int counterHeight;
    /** Bottom padding added for the counter. */
    private int extraBottom;

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        counterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        counterHeight = (int) (counterPaint.getFontSpacing() + 0.5f);
        int id = context.getResources().getIdentifier("met_maxCharacters", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            maxCharacters = a.getInt(0, 0);
            a.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCharactersCount();
                postInvalidate();
            }
        });
        initPadding();
        checkCharactersCount();
    }

    /** At most this many characters count as valid; 0 for no limit. */
    public void setMaxCharacters(int max) {
        maxCharacters = max;
        initPadding();
        checkCharactersCount();
        postInvalidate();
    }

    /** Whether the text length is within the max characters. */
    public boolean isCharactersCountValid() {
        return charactersCountValid;
    }

    private boolean hasCharactersCounter() {
        return maxCharacters > 0;
    }

    private void checkCharactersCount() {
        if (!hasCharactersCounter()) {
            charactersCountValid = true;
        } else {
            CharSequence text = getText();
            int count = text == null ? 0 : text.length();
            charactersCountValid = count <= maxCharacters;
        }
    }

    private void initPadding() {
        int extra = hasCharactersCounter() ? counterHeight : 0;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - extraBottom + extra);
        extraBottom = extra;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasCharactersCounter()) {
            return;
        }
        CharSequence text = getText();
        int count = text == null ? 0 : text.length();
        String counter = count + " / " + maxCharacters;
        counterPaint.setColor(charactersCountValid ? Color.GRAY : Color.RED);
        float x = getScrollX() + getWidth() - getPaddingRight() - counterPaint.measureText(counter);
        float y = getScrollY() + getHeight() - counterPaint.descent() - 2;
        canvas.drawText(counter, x, y, counterPaint);
    }
}
