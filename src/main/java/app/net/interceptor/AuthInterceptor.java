package app.net.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import app.activity.stack.ActivityStackManager;
import app.ui.util.DialogManager;
import app.ui.util.LogoutCallback;

import c.k.c.g.e_2;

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
     * Always sends the request, then checks the result; the response is returned unchanged either
     * way.
     */
    public final Response handleUnauthorized(Chain chain,Request request) throws IOException {
        Response originalResponse = chain.proceed(request);
        // Token失效
        if(originalResponse.code() == 401){
            Objects.requireNonNull(DialogManager.getInstance());
            // The flag is set before the popup is built, so a burst of 401 responses shows only
            // one dialog.
            if(!DialogManager.loggedIn){
                DialogManager.loggedIn = true;
                Objects.requireNonNull(ActivityStackManager.getInstance());
                // lastElement throws if the activity stack is empty.
                Activity topActivity = ActivityStackManager.activityStack.lastElement();
                e_2 popupInfo = new e_2();
                // Both flags false plus d set true configure the popup before it is shown.
                popupInfo.b = popupInfo.a = Boolean.FALSE;
                popupInfo.d = true;
                LogoutCallback logoutCallback = new LogoutCallback(topActivity);
                ConfirmPopupView popupView = new ConfirmPopupView(topActivity, 0);
                popupView.C = null;
                popupView.D = "登录已过期，请重新登录";
                popupView.F = null;
                popupView.G = null;
                popupView.H = "确定";
                // Confirming runs the logout callback for the top activity.
                popupView.x = logoutCallback;
                popupView.w = null;
                popupView.L = true;
                popupView.a_4 = popupInfo;
                // Shows the built dialog.
                popupView.p();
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

        // With no token the request still goes out without the header, and a 401 then prompts
        // re-login.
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
        // If building failed, the original request is sent without authorization.
        if(request == null){
            return handleUnauthorized(chain, originRequest);
        }
        return handleUnauthorized(chain,request);
    }
}
