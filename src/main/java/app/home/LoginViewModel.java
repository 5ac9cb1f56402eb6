package app.home;

import app.di.component.AppComponentImpl;
import app.net.api.UserApi;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.ui.fragment.LoginFragment;

/**
 * State for the login screen; the fragment must be set before callbacks use it for toasts.
 */
public class LoginViewModel extends f.k.a {
    /**
     * Holds the phone number that is passed to the SMS code screen.
     */
    public f.p.p_2<String> telephoneLiveData = new f.p.p_2<>();
    public LoginFragment fragment;

    public boolean loading = false;
    public UserApi loginRepository;


    public LoginViewModel() {
        super();
        loginRepository = ((AppComponentImpl) MyApplication.instance.appComponent).accountApiProvider.get();
    }

}
