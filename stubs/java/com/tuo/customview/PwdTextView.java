/*
 * Stand-in for the Tuo VerificationCodeView's PwdTextView: one box of the code; in password mode
 * it draws a dot over its digit. hasPwd is public because the app clears it directly
 * (VerificationCodeView.clearInputContent inlined).
 */
package com.tuo.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

public class PwdTextView extends TextView {

    public boolean hasPwd;
    private float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdTextView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasPwd) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    public void clearPwd() {
        this.hasPwd = false;
        invalidate();
    }

    public void drawPwd(float radius) {
        this.hasPwd = true;
        this.radius = radius == 0 ? getWidth() / 4f : radius;
        invalidate();
    }
}
