/*
 * Stand-in for XPopup 2.x's BasePopupView: only the members this app calls, and the hooks its
 * popups override (getImplLayoutId, initPopupContent, onCreate, onShow). The popup is a
 * full-screen view shown in its own android.app.Dialog over the activity of its context; its first
 * child is the content, and a tap outside that child closes the popup when
 * PopupInfo.isDismissOnTouchOutside is set, Back when isDismissOnBackPressed is set. show() and
 * dismiss() work at once on the main thread and are posted to it from other threads. No
 * animations.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    public Handler handler = new Handler(Looper.getMainLooper());
    /** Run once after the next dismiss. */
    public Runnable dismissWithRunnable;

    private Dialog dialog;
    private boolean isCreated = false;

    private final Runnable attachTask = new Runnable() {
        @Override
        public void run() {
            attachAndShow();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; 0 when the popup builds it in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Builds the content before the first show. */
    protected void initPopupContent() {
    }

    /** Once, when the popup is first shown and its content exists. */
    protected void onCreate() {
    }

    /** Each time the popup has been shown. */
    protected void onShow() {
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            throw new IllegalArgumentException("popupInfo is null: set it before show(); a popup dismissed with isDestroyOnDismiss cannot be shown again");
        }
        if (popupStatus != PopupStatus.Dismiss) {
            return this;
        }
        popupStatus = PopupStatus.Showing;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attachAndShow();
        } else {
            handler.post(attachTask);
        }
        return this;
    }

    private void attachAndShow() {
        if (popupStatus != PopupStatus.Showing) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    dismiss();
                }
            });
        }
        dialog.setCancelable(Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed));
        dialog.show();
        if (!isCreated) {
            initPopupContent();
            onCreate();
            isCreated = true;
        }
        popupStatus = PopupStatus.Show;
        onShow();
    }

    public void dismiss() {
        handler.removeCallbacks(attachTask);
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) {
            return;
        }
        if (popupStatus == PopupStatus.Showing) {
            // show() was still waiting for the main thread: nothing is on screen yet
            popupStatus = PopupStatus.Dismiss;
            return;
        }
        popupStatus = PopupStatus.Dismissing;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doAfterDismiss();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    doAfterDismiss();
                }
            });
        }
    }

    private void doAfterDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        popupStatus = PopupStatus.Dismiss;
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            popupInfo = null;
            dialog = null;
        }
    }

    /** Dismisses after delayTime milliseconds. */
    public void delayDismiss(long delayTime) {
        if (delayTime < 0) {
            delayTime = 0;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delayTime);
    }

    /** Dismisses after delayTime milliseconds, then runs runnable. */
    public void delayDismissWith(long delayTime, Runnable runnable) {
        this.dismissWithRunnable = runnable;
        delayDismiss(delayTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            Rect rect = new Rect();
            getChildAt(0).getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
