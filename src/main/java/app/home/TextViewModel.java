/*
 * Bindable holder for a single text value, exposed as MutableLiveData for observers.
 */
package app.home;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import app.di.component.AppComponentImpl;

import com.melravan.hyb.MyApplication;

public class TextViewModel extends BaseObservable {

    public MutableLiveData<String> textLiveData = new MutableLiveData<>();

    public TextViewModel() {
        AppComponentImpl appComponent = (AppComponentImpl) MyApplication.instance.appComponent;
    }
}
