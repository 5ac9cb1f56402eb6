/*
 * State for the login page: the entered phone as LiveData, loading and agreement flags, and the
 * UserApi taken from the app component.
 */
package app.home;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.di.component.AppComponentImpl;
import app.net.api.UserApi;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.fragment.LoginFragment;

public class LoginViewModel extends BaseObservable {
    public MutableLiveData<String> telephoneLiveData = new MutableLiveData<>();
    /**
     * LoginCodeCallback takes the Context for its toasts from this fragment.
     */
    public LoginFragment fragment;

    public boolean loading = false;
    /**
     * The agreement box: false until ticked; the send-code click refuses while it is false.
     */
    public boolean agreed = false;
    public UserApi loginRepository;


    public LoginViewModel() {
        super();
        loginRepository = ((AppComponentImpl) MyApplication.instance.appComponent).userApiProvider.get();
    }

}
