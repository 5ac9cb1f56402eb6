/*
 * Stand-in for XPopup 2.x's ImageViewerPopupView: shows the image at position of urls full screen
 * on bgColor, loaded through imageLoader; a tap on it closes the viewer. The fields are public
 * because the app fills them directly (XPopup.Builder.asImageViewer inlined). The zoom animation
 * from srcView/rect, the placeholder, paging between several urls and the save button are left
 * out: the app shows one image, with the save button off.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    public List<Object> urls = new ArrayList<>();
    public XPopupImageLoader imageLoader;
    public int position;
    public Rect rect = null;
    public ImageView srcView;
    public int placeholderColor = -1;
    public int placeholderStrokeColor = -1;
    public int placeholderRadius = -1;
    public boolean isShowSaveBtn = true;
    public boolean isInfinite = false;
    public int bgColor = Color.rgb(32, 36, 46);
    public OnImageViewerLongPressListener longPressListener;

    protected FrameLayout container;
    protected ImageView imageView;

    public ImageViewerPopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        container.setBackgroundColor(bgColor);
        if (imageLoader != null && urls != null && position >= 0 && position < urls.size()) {
            imageLoader.loadImage(position, urls.get(position), imageView);
        }
    }
}
