/*
 * Single shared holder of the account API and the user DAO. fetchUserInfo enqueues an account
 * request whose UserInfoCallback saves the result through accountApi.
 */
package app.cache;

import app.data.dao.UserDao;
import app.di.component.AppComponentImpl;
import app.net.api.UserAccountApi;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;

public class UserInfoManager {
    public static UserInfoManager instance;
    public UserAccountApi userApi;
    /**
     * Despite its name this is the UserDao; UserInfoCallback stores updated users through it.
     */
    public UserDao accountApi;

    public UserInfoManager() {
        AppComponentImpl appComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        userApi = appComponent.userAccountApiProvider.get();
        accountApi = appComponent.userDaoProvider.get();
    }

    /**
     * The instance is built once on first use, with the null check repeated under the class lock.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    public void fetchUserInfo(UserInfoListener listener) {
        // This returns at once; the listener is called later by UserInfoCallback, and only on
        // success.
        userApi.getAccount().enqueue(new UserInfoCallback(this, listener));
    }

    /**
     * Implemented by callers that want the merged user after it has been saved.
     */
    public interface UserInfoListener {
        void onUserInfo(User user);
    }
}
