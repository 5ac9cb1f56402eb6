/*
 * Stand-in for the Tuo VerificationCodeView's PwdTextView: one box of the code. hasPwd (a dot drawn
 * over the digit in password mode) is public because the app clears it directly
 * (VerificationCodeView.clearInputContent inlined); the app turns no password mode on.
 */
package com.tuo.customview;

import android.content.Context;
import android.widget.TextView;

public class PwdTextView extends TextView {

    public boolean hasPwd;

    public PwdTextView(Context context) {
        super(context);
    }
}
