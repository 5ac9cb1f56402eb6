/*
 * Stand-in for the Tuo VerificationCodeView (com.tuo.customview): a row of boxes, one digit each,
 * over a transparent EditText that takes the typing. Each typed digit fills the next empty box
 * and calls InputCompleteListener.inputComplete(); Delete empties the last filled box and calls
 * deleteContent(). The box count comes from the library's attribute icv_et_number, which the app
 * declares; otherwise one box, as in the library. The boxes are 40dp high and share the view's width,
 * 10dp apart. The app turns no password mode on (mEtPwd). mPwdTextViews, the two box backgrounds and
 * mEtPwd are public because the app clears the boxes itself (clearInputContent inlined).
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
    private final int mEtWidth;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only icv_et_number is read here; the library also reads its other icv_et_ attributes
        // (text colour and size, box backgrounds, password mode), which this stub ignores in
        // favour of the fixed 16sp black text and white boxes with blue or grey borders set below.
        int id = context.getResources().getIdentifier("icv_et_number", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            mEtNumber = a.getInteger(0, mEtNumber);
            a.recycle();
        }
        mEtWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mEtBackgroundDrawableFocus = box(Color.parseColor("#3F8EED"));
        mEtBackgroundDrawableNormal = box(Color.parseColor("#C6C6C6"));

        LinearLayout containerEt = new LinearLayout(context);
        containerEt.setOrientation(LinearLayout.HORIZONTAL);
        containerEt.setGravity(Gravity.CENTER);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mPwdTextViews = new PwdTextView[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            PwdTextView textView = new PwdTextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundDrawable(i == 0 ? mEtBackgroundDrawableFocus : mEtBackgroundDrawableNormal);
            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, mEtWidth, 1);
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

    private void setText(String inputContent) {
        for (int i = 0; i < mPwdTextViews.length; i++) {
            PwdTextView tv = mPwdTextViews[i];
            if (tv.getText().toString().trim().equals("")) {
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

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** Told after each digit typed (inputComplete) and each digit deleted (deleteContent). */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
