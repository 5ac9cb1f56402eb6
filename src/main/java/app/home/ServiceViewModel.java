/*
 * Holds the service screen's activity. The constructor only checks that the application component
 * is set and throws NullPointerException if it is null.
 */
package app.home;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.activity.ServiceActivity;

import app.di.component.AppComponentImpl;

import java.util.Objects;

public class ServiceViewModel {

    public ServiceActivity activity;

    public ServiceViewModel() {
        AppComponentImpl appComponent = (AppComponentImpl) MyApplication.instance.appComponent;
        Objects.requireNonNull(appComponent);
    }

}
