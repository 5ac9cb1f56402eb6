package com.melravan.hyb;

import android.app.Application;

import app.di.component.AppComponent;

import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;

/**
 * The process singleton: holds the DI graph, the backend address and the signed-in user's token
 * and profile in memory.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    /**
     * The DI graph; every caller casts it to AppComponentImpl.
     */
    public AppComponent appComponent;

    /**
     * Backend address: the string resource base_url, or the system property "hyb.baseUrl" when
     * set. Relative avatar paths are shown as baseUrl + path.
     */
    public String baseUrl;

    public Token token;

    private User user;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        baseUrl = System.getProperty("hyb.baseUrl", getString(R.string.base_url));
    }

    public Token getToken() {
        return token;
    }

    /**
     * Named getCurrentUser, not getUser: the platform's Context already has a getUser() that
     * returns a UserHandle.
     */
    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
