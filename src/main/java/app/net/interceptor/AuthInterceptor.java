/*
 * OkHttp interceptor that adds the saved login token as a URL-encoded Authorization header and
 * watches for 401 responses. Every path goes through handleUnauthorized. It sends the request, and
 * on the first 401 while DialogManager.loggedIn is false it shows a confirm-only popup on the top
 * activity whose button runs LogoutCallback. The response is always returned to the caller
 * unchanged.
 */
package app.net.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import app.activity.stack.ActivityStackManager;
import app.ui.util.DialogManager;
import app.ui.util.LogoutCallback;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.Token;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    /**
     * Sends the request down the chain. A 401 only triggers the popup; the request is not retried
     * and the response is not altered.
     */
    public final Response handleUnauthorized(Chain chain,Request request) throws IOException {
        Response originalResponse = chain.proceed(request);
        // Token失效
        if(originalResponse.code() == 401){
            Objects.requireNonNull(DialogManager.getInstance());
            // The flag is set before the popup is built, so later 401s skip the dialog for as long
            // as it stays true.
            if(!DialogManager.loggedIn){
                DialogManager.loggedIn = true;
                Objects.requireNonNull(ActivityStackManager.getInstance());
                Activity topActivity = ActivityStackManager.activityStack.lastElement();
                PopupInfo popupInfo = new PopupInfo();
                // Neither a touch outside nor back closes it, and it is destroyed once dismissed.
                popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                popupInfo.isDestroyOnDismiss = true;
                LogoutCallback logoutCallback = new LogoutCallback(topActivity);
                ConfirmPopupView popupView = new ConfirmPopupView(topActivity, 0);
                popupView.title = null;
                popupView.content = "登录已过期，请重新登录";
                popupView.hint = null;
                popupView.cancelText = null;
                popupView.confirmText = "确定";
                popupView.confirmListener = logoutCallback;
                popupView.cancelListener = null;
                popupView.isHideCancel = true;
                popupView.popupInfo = popupInfo;
                popupView.show();
            }
        }
        return originalResponse;
    }

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        // 登录信息
        Token loginToken = MyApplication.instance.getToken();
        String token = loginToken != null? MyApplication.instance.getToken().getToken():null;

        // With no token the request goes out without an Authorization header, but its response
        // still gets the 401 check.
        if(TextUtils.isEmpty(token)){
            return handleUnauthorized(chain, originRequest);
        }

        Request request = null;
        try {
            request = originRequest.newBuilder()
                    .addHeader("Authorization", URLEncoder.encode(token, "utf-8"))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
        // If building the header failed, the original request is sent unchanged.
        if(request == null){
            return handleUnauthorized(chain, originRequest);
        }
        return handleUnauthorized(chain,request);
    }
}
