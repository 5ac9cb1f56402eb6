package app.home;

import app.di.component.AppComponentImpl;

import com.melravan.hyb.MyApplication;

/**
 * Holds a single text value for binding.
 */
public class TextViewModel extends f.k.a {

    public f.p.p_2<String> textLiveData = new f.p.p_2<>();

    /**
     * The component is read but nothing is taken from it.
     */
    public TextViewModel() {
        AppComponentImpl appComponent = (AppComponentImpl) MyApplication.instance.appComponent;
    }
}
