/*
 * Lazily created singleton that takes its ActivityApi from the application's dependency component
 * when it is first built.
 */
package app.network.data;

import app.di.component.AppComponentImpl;
import app.net.api.ActivityApi;

import com.melravan.hyb.MyApplication;

public class ActivityRepository {
    public static volatile ActivityRepository instance;

    public ActivityApi api;

    public ActivityRepository() {
        // MyApplication.instance and its appComponent must be set before the first getInstance
        // call.
        api = ((AppComponentImpl) MyApplication.instance.appComponent).activityApiProvider.get();
    }

    public static synchronized ActivityRepository getInstance() {
        if (instance == null) {
            instance = new ActivityRepository();
        }
        return instance;
    }
}
