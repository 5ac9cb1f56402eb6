/*
 * Stand-in for the Tuo VerificationCodeView (com.tuo.customview): a row of boxes, one digit each,
 * over a transparent EditText that takes the typing. Each typed digit fills the next empty box
 * and calls InputCompleteListener.inputComplete(); Delete empties the last filled box and calls
 * deleteContent(). The box count and look come from the library's attributes (icv_et_number,
 * icv_et_width, icv_et_text_size, icv_et_text_color, icv_et_bg_focus, icv_et_bg_normal,
 * icv_et_pwd, icv_et_pwd_radius), read by name when the app declares them; otherwise one 42px box
 * as in the library. mPwdTextViews, the two box backgrounds and mEtPwd are public because the app
 * clears the boxes itself (clearInputContent inlined).
 */
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class VerificationCodeView extends RelativeLayout {

    public PwdTextView[] mPwdTextViews;
    public Drawable mEtBackgroundDrawableFocus;
    public Drawable mEtBackgroundDrawableNormal;
    public boolean mEtPwd;

    private final EditText et;
    private int mEtNumber = 1;
    private int mEtWidth = 42;
    private int mEtTextColor = Color.BLACK;
    private float mEtTextSize;
    private float mEtPwdRadius = 0;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEtTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        readAttributes(context, attrs);
        if (mEtBackgroundDrawableFocus == null) {
            mEtBackgroundDrawableFocus = box(Color.parseColor("#3F8EED"));
        }
        if (mEtBackgroundDrawableNormal == null) {
            mEtBackgroundDrawableNormal = box(Color.parseColor("#C6C6C6"));
        }

        LinearLayout containerEt = new LinearLayout(context);
        containerEt.setOrientation(LinearLayout.HORIZONTAL);
        containerEt.setGravity(Gravity.CENTER);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mPwdTextViews = new PwdTextView[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            PwdTextView textView = new PwdTextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);
            textView.setTextColor(mEtTextColor);
            textView.setWidth(mEtWidth);
            textView.setHeight(mEtWidth);
            textView.setBackgroundDrawable(i == 0 ? mEtBackgroundDrawableFocus : mEtBackgroundDrawableNormal);
            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mEtWidth, mEtWidth);
            if (i > 0) {
                lp.leftMargin = spacing;
            }
            containerEt.addView(textView, lp);
            mPwdTextViews[i] = textView;
        }
        addView(containerEt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        et = new EditText(context);
        et.setBackgroundColor(Color.TRANSPARENT);
        et.setTextColor(Color.TRANSPARENT);
        et.setCursorVisible(false);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        LayoutParams etParams = new LayoutParams(LayoutParams.MATCH_PARENT, mEtWidth);
        addView(et, etParams);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputStr = editable.toString();
                if (inputStr.length() > 0) {
                    for (int i = 0; i < inputStr.length(); i++) {
                        setText(String.valueOf(inputStr.charAt(i)));
                    }
                    et.setText("");
                }
            }
        });
        et.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                return false;
            }
        });
    }

    private GradientDrawable box(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()), strokeColor);
        return drawable;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a;
        if ((a = attribute(context, attrs, "icv_et_number")) != null) {
            mEtNumber = a.getInteger(0, mEtNumber);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_width")) != null) {
            mEtWidth = a.getDimensionPixelSize(0, mEtWidth);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_text_size")) != null) {
            mEtTextSize = a.getDimensionPixelSize(0, (int) mEtTextSize);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_text_color")) != null) {
            mEtTextColor = a.getColor(0, mEtTextColor);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_bg_focus")) != null) {
            mEtBackgroundDrawableFocus = a.getDrawable(0);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_bg_normal")) != null) {
            mEtBackgroundDrawableNormal = a.getDrawable(0);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_pwd")) != null) {
            mEtPwd = a.getBoolean(0, mEtPwd);
            a.recycle();
        }
        if ((a = attribute(context, attrs, "icv_et_pwd_radius")) != null) {
            mEtPwdRadius = a.getDimensionPixelSize(0, 0);
            a.recycle();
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

    private void setText(String inputContent) {
        for (int i = 0; i < mPwdTextViews.length; i++) {
            PwdTextView tv = mPwdTextViews[i];
            if (tv.getText().toString().trim().equals("")) {
                if (mEtPwd) {
                    tv.drawPwd(mEtPwdRadius);
                }
                tv.setText(inputContent);
                if (inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
                tv.setBackgroundDrawable(mEtBackgroundDrawableNormal);
                if (i < mEtNumber - 1) {
                    mPwdTextViews[i + 1].setBackgroundDrawable(mEtBackgroundDrawableFocus);
                }
                break;
            }
        }
    }

    private void onKeyDelete() {
        for (int i = mPwdTextViews.length - 1; i >= 0; i--) {
            PwdTextView tv = mPwdTextViews[i];
            if (!tv.getText().toString().trim().equals("")) {
                if (mEtPwd) {
                    tv.clearPwd();
                }
                tv.setText("");
                if (inputCompleteListener != null) {
                    inputCompleteListener.deleteContent();
                }
                tv.setBackgroundDrawable(mEtBackgroundDrawableFocus);
                if (i < mEtNumber - 1) {
                    mPwdTextViews[i + 1].setBackgroundDrawable(mEtBackgroundDrawableNormal);
                }
                break;
            }
        }
    }

    /** The digits entered so far. */
    public String getInputContent() {
        StringBuilder buffer = new StringBuilder();
        for (PwdTextView tv : mPwdTextViews) {
            buffer.append(tv.getText().toString().trim());
        }
        return buffer.toString();
    }

    /** Empties every box; the first gets the focus background. */
    public void clearInputContent() {
        for (int i = 0; i < mPwdTextViews.length; i++) {
            mPwdTextViews[i].setBackgroundDrawable(i == 0 ? mEtBackgroundDrawableFocus : mEtBackgroundDrawableNormal);
            if (mEtPwd) {
                mPwdTextViews[i].clearPwd();
            }
            mPwdTextViews[i].setText("");
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** Told after each digit typed (inputComplete) and each digit deleted (deleteContent). */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
