/*
 * Shared singleton that builds and shows XPopup dialogs: a single-image viewer loaded with Glide,
 * a loading popup that Back cannot close, and a content dialog with one confirm button. The
 * loading popup is kept in loadingPopup, so showLoading and dismissLoading work as a pair and only
 * the latest loading popup stays tracked.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

import java.util.ArrayList;

public class DialogManager {

    public static volatile DialogManager instance;

    /**缓存登录状态，*/
    public static boolean loggedIn = false;

    /**图片预览*/
    public void showImageViewer(Context context, ImageView iv,
                                 String url){
        PopupInfo cfg = new PopupInfo();
        // The viewer is destroyed on dismiss, so each call builds a fresh one.
        cfg.isDestroyOnDismiss = true;

        int bg_color = Color.parseColor("#f1f1f1");

        // 设置加载图片的方式
        XPopupImageLoader loadObjImage = new XPopupImageLoader() {
            @Override
            public void loadImage(int position, Object uri, ImageView imageView) {
                Glide.with(context).load(uri)
                        .placeholder(R.mipmap.ic_pic_default).into(imageView);
            }
        };

        ImageViewerPopupView popupView = new ImageViewerPopupView(context);
        if (popupView.urls == null) {
            popupView.urls = new ArrayList<>();
        }
        // Only the given url is shown, at position 0.
        popupView.urls.clear();
        popupView.urls.add(url);
        popupView.srcView = iv;
        popupView.position = 0;
        if (iv != null) {
            // 记录原图在窗口中的位置，用于放大动画
            int[] location = new int[2];
            iv.getLocationInWindow(location);
            // In right-to-left layouts the left edge is mirrored against the window width; for
            // example, window 1080, x 100 and width 200 give left -780 and right -580.
            if (XPopupUtils.isLayoutRtl(popupView.getContext())) {
                int left = -(XPopupUtils.getWindowWidth(popupView.getContext()) - location[0] - iv.getWidth());
                popupView.rect = new Rect(left, location[1], iv.getWidth() + left, iv.getHeight() + location[1]);
            } else {
                popupView.rect = new Rect(location[0], location[1], iv.getWidth() + location[0], iv.getHeight() + location[1]);
            }
        }
        popupView.isInfinite = false;
        popupView.placeholderColor = bg_color;
        popupView.placeholderStrokeColor = -1;
        popupView.placeholderRadius = 0;
        popupView.isShowSaveBtn = false;
        popupView.bgColor = Color.BLACK;
        popupView.imageLoader = loadObjImage;
        // Long presses are ignored, and the save button is hidden above.
        popupView.longPressListener = EmptyCallback.INSTANCE;
        popupView.popupInfo = cfg;
        popupView.show();
    }

    /**加载框*/
    public void showLoading(Activity act){
        // Closes any loading popup that is still showing before its reference is replaced, so it
        // is not left open with no handle.
        dismissLoading();

        PopupInfo cfg = new PopupInfo();
        cfg.isDismissOnBackPressed = false;

        String load_tip = act.getString(R.string.loading_label);
        LoadingPopupView nice_popup = new LoadingPopupView(act,0);
        nice_popup.setTitle(load_tip);
        nice_popup.popupInfo = cfg;
        nice_popup.show();

        loadingPopup = nice_popup;
    }

    /**取消加载*/
    public void dismissLoading(){
        BasePopupView popup = loadingPopup;
        // The reference is kept after dismissal, so the status check stops a second call from
        // dismissing a popup that is already closed. Null means showLoading was never called.
        if (popup != null && popup.popupStatus != PopupStatus.Dismiss){
            popup.dismiss();
        }
    }

    public LoadingPopupView loadingPopup;

    /** 内容对话框*/
    public BasePopupView showContentDialog(Context context, String title,
                                           SpannableString content, String btn_text,
                                           View.OnClickListener listener){
        // A null listener is allowed; the wrapper then does nothing on confirm.
        ContentClickListener clickListener = new ContentClickListener(listener);
        NiceContentDialog popup_view = new NiceContentDialog(context);
        popup_view.dialogType = 0;
        popup_view.title = title;
        popup_view.content = content;
        popup_view.confirmText = btn_text;
        popup_view.confirmListener = clickListener;

        PopupInfo cfg = new PopupInfo();
        // Unlike the loading popup, this one closes on Back or a tap outside.
        cfg.isDismissOnTouchOutside = cfg.isDismissOnBackPressed = Boolean.TRUE;
        cfg.isDestroyOnDismiss = true;
        popup_view.popupInfo = cfg;
        popup_view.show();
        // Returned so the caller can close the dialog itself.
        return popup_view;
    }

    /**
     * Creates the single instance lazily under the class lock.
     */
    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

}
