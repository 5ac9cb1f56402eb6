/*
 * Crop editor that draws a bitmap under a half-transparent dark overlay with a clear circular hole
 * at the view centre. One finger pans the image and two fingers pinch-zoom it about their
 * midpoint. `imageRect` is where the bitmap is drawn, and each gesture step clamps it so it covers
 * `cropRect`, the square around the circle. `cropRect` is built in onSizeChanged, and
 * setImageBitmap reads the view size, so the bitmap must be set after layout. Touch handling needs
 * `imageRect` and `fitRect`, which exist only once a non-null bitmap has been set.
 */
package com.melravan.hyb.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RoundEditImageView extends View {
    public float lastX, lastY;
    public int viewWidth;
    public int viewHeight;
    public Bitmap sourceBitmap;
    /**
     * Radius in pixels, so the crop square is 600 by 600 by default.
     */
    public float circleRadius = 300;
    /**
     * Upper zoom bound as a multiple of the fitted width. setImageBitmap can raise it but never
     * lowers it.
     */
    public float maxScale = 2f;
    public Paint clearPaint;
    public RectF viewRect;
    public RectF cropRect;
    public RectF imageRect;
    public float lastSpread;
    /**
     * Set as soon as two pointers are seen and cleared only on ACTION_UP. This keeps the finger
     * left after a pinch from panning with a stale lastX and lastY.
     */
    public boolean scaling;
    public RectF fitRect;

    public final void initPaint() {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.GRAY);
        // CLEAR erases pixels where the circle is drawn, which punches the hole in the overlay.
        // The paint colour has no visible effect.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Euclidean distance between pointers 0 and 1, so it requires at least two pointers.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 多点触碰
        if (event.getPointerCount() > 2) return false;
        if (event.getPointerCount() == 2) {
            scaling = true;
            // The action is masked because ACTION_POINTER_DOWN carries the pointer index in its
            // upper bits.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    lastSpread = spacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float spread = spacing(event);
                    float transX = (event.getX(0) / 2 + event.getX(1) / 2);
                    float transY = (event.getY(0) / 2 + event.getY(1) / 2);
                    // Zoom is relative to the previous step: fingers moving from 200 to 220 pixels
                    // apart give a scale of 1.1.
                    float scale = spread / lastSpread;
                    // 当前图片中的坐标
                    float width = imageRect.width();
                    float height = imageRect.height();
                    float newWidth = width * scale;
                    float newHeight = height * scale;
                    // Rejects a step that would make the image smaller than the crop square or
                    // wider than fitRect width times maxScale. Since lastSpread is not updated,
                    // the next move compares against the same baseline.
                    if (newWidth < circleRadius * 2 || newHeight < circleRadius * 2 || newWidth > fitRect.width() * maxScale)
                        break;
                    // Each edge is scaled about the finger midpoint. For example, left 100 with
                    // pivot 500 and scale 1.1 becomes (100 - 500) * 1.1 + 500 = 60.
                    float pivotLeft = (imageRect.left - transX) * scale + transX;
                    float pivotRight = (imageRect.right - transX) * scale + transX;
                    float pivotTop = (imageRect.top - transY) * scale + transY;
                    float pivotBottom = (imageRect.bottom - transY) * scale + transY;
                    imageRect.left = pivotLeft;
                    imageRect.right = pivotRight;
                    imageRect.top = pivotTop;
                    imageRect.bottom = pivotBottom;

                    // If zooming exposed part of the crop square, the rect is shifted back while
                    // keeping its new size. Because the size is at least the crop square, only one
                    // side per axis can fall short.
                    if (imageRect.left > cropRect.left) {
                        imageRect.left = cropRect.left;
                        imageRect.right = cropRect.left + newWidth;
                    } else if (imageRect.right < cropRect.right) {
                        imageRect.right = cropRect.right;
                        imageRect.left = cropRect.right - newWidth;
                    }
                    if (imageRect.top > cropRect.top) {
                        imageRect.top = cropRect.top;
                        imageRect.bottom = cropRect.top + newHeight;
                    } else if (imageRect.bottom < cropRect.bottom) {
                        imageRect.bottom = cropRect.bottom;
                        imageRect.top = cropRect.bottom - newHeight;
                    }
                    invalidate();
                    lastSpread = spread;
                    break;
            }
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (scaling) break;
                    float x = event.getX();
                    float y = event.getY();
                    float width = imageRect.width();
                    float height = imageRect.height();
                    // The horizontal delta is applied, then the left edge is clamped so the image
                    // spans the crop square. With crop 240 to 840 and width 1000, left stays
                    // between -160 and 240.
                    imageRect.left = x - lastX + imageRect.left;
                    if (imageRect.left > cropRect.left)
                        imageRect.left = cropRect.left;
                    else if (imageRect.left < cropRect.right - width)
                        imageRect.left = cropRect.right - width;
                    imageRect.right = imageRect.left + width;

                    // The vertical axis is clamped the same way, and bottom is rebuilt from the
                    // preserved height.
                    imageRect.top = y - lastY + imageRect.top;
                    if (imageRect.top > cropRect.top)
                        imageRect.top = cropRect.top;
                    else if (imageRect.top < cropRect.bottom - height)
                        imageRect.top = cropRect.bottom - height;
                    imageRect.bottom = imageRect.top + height;

                    // Storing the current point makes the next move a delta from here.
                    lastX = x;
                    lastY = y;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // Ends pinch mode, so the next single-finger gesture can pan again.
                    scaling = false;
                    break;
            }
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        this.viewHeight = h;
        viewRect = new RectF(0, 0, w, h);
        // The crop square is centred on the view. For 1080 by 1920 with radius 300, it spans left
        // 240, top 660, right 840, bottom 1260.
        cropRect = new RectF(w / 2 - circleRadius, h / 2 - circleRadius, w / 2 + circleRadius, h / 2 + circleRadius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is scaled into imageRect first so the overlay can be drawn over it.
        if (sourceBitmap != null)
            canvas.drawBitmap(sourceBitmap, null, imageRect, null);
        // The offscreen layer lets CLEAR erase only the dark overlay, not the bitmap underneath.
        // Restoring composites the overlay with its hole.
        int saveLayer = canvas.saveLayer(viewRect, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(0x80000000);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, clearPaint);
        canvas.restoreToCount(saveLayer);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        if (bitmap != null) {
            // Fits the bitmap inside the view and centres it. For a 1080 by 1920 view (ratio
            // 0.5625) and a 1000 by 2000 bitmap (ratio 0.5), width is fixed and height becomes
            // 2160, so top is -120 and bottom is 2040.
            float viewRatio = (float) viewWidth / viewHeight;
            float bitmapRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
            float l, r, t, b;
            if (viewRatio > bitmapRatio) {
                // fix height
                float mapFitWidth = (float) (viewHeight * sourceBitmap.getWidth()) / sourceBitmap.getHeight();
                r = viewWidth / 2f + mapFitWidth / 2;
                l = viewWidth / 2f - mapFitWidth / 2;
                b = viewHeight;
                t = 0;
            } else {
                // fix width
                float mapFitHeight = (float) (viewWidth * sourceBitmap.getHeight()) / sourceBitmap.getWidth();
                r = viewWidth;
                l = 0;
                t = viewHeight / 2f - mapFitHeight / 2;
                b = viewHeight / 2f + mapFitHeight / 2;
            }
            imageRect = new RectF(l, t, r, b);
            fitRect = new RectF(l, t, r, b);
            // Raises the bound so zoom can reach the bitmap's native pixel width. A 1000-pixel
            // bitmap fitted to 1080 gives 0.93, so the bound stays 2.
            maxScale = Math.max(maxScale, (sourceBitmap.getWidth() / fitRect.width()));
        }
        invalidate();
    }

    public RoundEditImageView(Context context) {
        super(context);
        initPaint();
    }

    public RoundEditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
