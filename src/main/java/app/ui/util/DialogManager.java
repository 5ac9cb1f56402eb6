package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

import java.util.ArrayList;

public class DialogManager {

    /**
     * Assigned only inside the synchronized getInstance method.
     */
    public static volatile DialogManager instance;

    /**缓存登录状态，*/
    public static boolean loggedIn = false;

    /**图片预览*/
    public void showImageViewer(Context context, ImageView iv,
                                 String url){
        c.k.c.g.e_2 cfg = new c.k.c.g.e_2();
        cfg.d = true;

        int bg_color = Color.parseColor("#f1f1f1");

        // 设置加载图片的方式
        c.k.c.j.f_2 loadObjImage = new c.k.c.j.f_2() {
            @Override
            public void a(int position, Object uri, ImageView imageView) {
                c.g.a.i_2 rb_url = (c.g.a.i_2) c.g.a.b.d(context).k().x(uri)
                        .h(R.mipmap.ic_pic_default);
                rb_url.w(imageView);
            }
        };

        ImageViewerPopupView popupView = new ImageViewerPopupView(context);
        // Replaces any existing image list with the single url.
        if (popupView.A == null) {
            popupView.A = new ArrayList<>();
        }
        popupView.A.clear();
        popupView.A.add(url);
        popupView.F = iv;
        popupView.C = 0;
        if (iv != null) {
            // 记录原图在窗口中的位置，用于放大动画
            int[] location = new int[2];
            iv.getLocationInWindow(location);
            // In right-to-left layouts, the left edge is mirrored from the screen width so the
            // zoom animation starts over the thumbnail.
            if (c.k.c.l.f_2.p(popupView.getContext())) {
                int left = -(c.k.c.l.f_2.n(popupView.getContext()) - location[0] - iv.getWidth());
                popupView.D = new Rect(left, location[1], iv.getWidth() + left, iv.getHeight() + location[1]);
            } else {
                popupView.D = new Rect(location[0], location[1], iv.getWidth() + location[0], iv.getHeight() + location[1]);
            }
        }
        popupView.N = false;
        popupView.I = bg_color;
        popupView.J = -1;
        popupView.K = 0;
        popupView.L = false;
        popupView.P = Color.BLACK;
        popupView.B = loadObjImage;
        popupView.Q = EmptyCallback.INSTANCE;
        popupView.a_4 = cfg;
        popupView.p();
    }

    /**加载框*/
    public void showLoading(Activity act){
        // Only one loading popup is kept: any earlier one is dismissed before it is replaced.
        dismissLoading();

        c.k.c.g.e_2 cfg = new c.k.c.g.e_2();
        cfg.a = false;

        String load_tip = act.getString(R.string.loading_label);
        LoadingPopupView nice_popup = new LoadingPopupView(act,0);
        nice_popup.x = load_tip;
        if (nice_popup.w != null) {
            // Posts a label refresh only if the popup's view already exists.
            nice_popup.post(new c.k.c.i.a(nice_popup));
        }
        nice_popup.a_4 = cfg;
        nice_popup.p();

        loadingPopup = nice_popup;
    }

    /**取消加载*/
    public void dismissLoading(){
        BasePopupView popup = loadingPopup;
        // Skips popups that are already dismissed, so repeated calls are harmless.
        if (popup != null && popup.e != c.k.c.h.e_2.Dismiss){
            popup.e();
        }
    }

    public LoadingPopupView loadingPopup;

    /** 内容对话框*/
    public BasePopupView showContentDialog(Context context, String title,
                                           SpannableString content, String btn_text,
                                           View.OnClickListener listener){
        ContentClickListener clickListener = new ContentClickListener(listener);
        NiceContentDialog popup_view = new NiceContentDialog(context);
        popup_view.dialogType = 0;
        popup_view.title = title;
        popup_view.content = content;
        popup_view.buttonText = btn_text;
        popup_view.onButtonClickListener = clickListener;

        c.k.c.g.e_2 cfg = new c.k.c.g.e_2();
        // Both flags are set to TRUE: the dialog can be closed by tapping outside or by pressing
        // back.
        cfg.b = cfg.a = Boolean.TRUE;
        cfg.d = true;
        popup_view.a_4 = cfg;
        popup_view.p();
        return popup_view;
    }

    public static synchronized DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

}
