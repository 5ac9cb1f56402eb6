package com.melravan.hyb;

import app.data.dao.TokenDao;
import app.data.dao.UserDao;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.di.module.ApiConfig;
import app.di.module.AppModule;
import app.update.hotfix.tinker.HotFixApplication;

import com.melravan.hyb.bean.CarInfoBean;

import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;

/**
 * The process singleton: holds the DI graph, the backend address and the signed-in user's token
 * and profile in memory. A HotFixApplication, as the hot-fix SDK requires.
 */
public class MyApplication extends HotFixApplication {
    /**
     * Assigned in onCreate; null before the application object is created.
     */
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

    /**
     * Memory only: setUser does not write userDao, so a restarted process has null here until it
     * is set again.
     */
    private User user;

    /**
     * The signed-in user's vehicle, loaded once for the ask-for-help gate; null when none is known.
     */
    private CarInfoBean carInfo;

    /**
     * Room's stored user and token (cleared on logout).
     */
    public UserDao userDao;
    public TokenDao tokenDao;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read before the graph is built, since ApiConfig takes this address; the property, when
        // set, wins over the resource.
        baseUrl = System.getProperty("hyb.baseUrl", getString(R.string.base_url));
        appComponent = new AppComponentImpl(new AppModule(), new ApiConfig(baseUrl));
        // The DAOs are taken from the graph, so this must follow its construction.
        userDao = ((AppComponentImpl) appComponent).userDaoProvider.get();
        tokenDao = ((AppComponentImpl) appComponent).tokenDaoProvider.get();
    }

    /**
     * Called once the user agrees to the privacy terms on the welcome sheet. The SDKs that may
     * only start after that consent belong here; the updater SDK is not started, because its init
     * needs an appCode and appSecret this app does not have.
     */
    public void onProtocolAccepted() {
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

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }
}
