/*
 * Renders the image editor's crop box as a 100x100 circular bitmap and returns it to the caller
 * with result code 6.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.melravan.hyb.ui.activity.ImageEditActivity;
import com.melravan.hyb.ui.widget.RoundEditImageView;

public final class ImageCropSaveListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public ImageCropSaveListener(ImageEditActivity activity) { this.activity = activity; }
    @Override public final void onClick(View v) {
        RoundEditImageView view = activity.binding.imageEdit;
        // 在100x100的画布上画圆形遮罩，再把裁剪区域对应的原图绘制进去
        Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(-7829368);
        float radius = 50;
        canvas.drawCircle(radius, radius, radius, paint);
        // 显示尺寸与原图尺寸的比例
        float scale = view.imageRect.width() / view.sourceBitmap.getWidth();
        // For example, a source 1000 px wide shown 500 wide gives a scale of 0.5, so a crop box
        // 200 wide covers 400 source pixels.
        int size = (int) (view.cropRect.width() / scale);
        RectF cropRect = view.cropRect;
        float cropLeft = cropRect.left;
        RectF bitmapRect = view.imageRect;
        // With the crop's left edge at 150 and the image's at 50, this gives (150-50)/0.5 = 200
        // source pixels.
        int left = (int) ((cropLeft - bitmapRect.left) / scale);
        int top = (int) ((cropRect.top - bitmapRect.top) / scale);
        // Both sides use the crop width, so the source region is square.
        Rect src = new Rect(left, top, left + size, size + top);
        Paint maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps source pixels only inside the drawn circle, scaled into the whole 100x100
        // canvas.
        canvas.drawBitmap(view.sourceBitmap, src, canvas.getClipBounds(), maskPaint);
        Intent intent = new Intent();
        intent.putExtra("bitmap", mBitmap);
        // The result is set before finish() so that it reaches the caller.
        activity.setResult(6, intent);
        activity.finish();
    }
}
