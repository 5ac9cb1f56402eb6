/*
 * Requests one page of questions for the current user's city through a lazily created shared
 * QuestionRepository and an RxJava pipeline. The `state` argument is passed to the success
 * callback and also decides how errors are reported. A refresh (state 0) asks for page 1, and a
 * failed refresh updates the refreshing and emptyState holders. Any other state asks for the next
 * page, and a failure there goes to the adapter's load-more module. Each subscription is added to
 * the inherited disposables container.
 */
package com.melravan.hyb.ui.viewmodel;

import android.app.Application;

import app.di.component.AppComponentImpl;
import app.network.ErrorHandler;
import app.net.api.QuestionApi;
import app.network.data.QuestionMapper;
import app.network.data.QuestionRepository;
import app.ui.adapter.HelpTruckerAdapter;
import app.home.HelpTruckerPageCallback;
import app.ui.util.IoMainSchedulerTransformer;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.architecture.base.BaseViewModel;
import com.melravan.hyb.bean.Question;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one paged list of questions for the current user's city. Refresh state and empty state are
 * exposed through MutableLiveData holders. Load failures go to those holders or to the adapter's load-more
 * module.
 */
public class HelpTruckerViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Integer> emptyState = new MutableLiveData<>();
    public List<Question> questions = new ArrayList<>();
    public HelpTruckerAdapter adapter;
    public QuestionApi dataSource;
    public String cityCode;

    public HelpTruckerViewModel(Application application) {
        super(application);
        // The city code is read once here, so later calls keep using the city the user had when
        // the view model was created.
        dataSource = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
        cityCode = MyApplication.instance.getCurrentUser().cityCode;
    }

    /**
     * Pages hold 20 items, and the next page number comes from integer division: 40 loaded
     * questions give page 3, and 45 also give page 3.
     */
    public void loadQuestions(int state, int category) {
        int pageNo = 1;
        if (state != 0) {
            pageNo = (questions.size() / 20) + 1;
        }
        QuestionRepository repository;
        // The class lock stops two concurrent callers from each creating a repository, so every
        // caller shares one instance.
        synchronized (QuestionRepository.class) {
            if (QuestionRepository.instance == null) {
                QuestionRepository.instance = new QuestionRepository();
            }
            repository = QuestionRepository.instance;
        }
        String city = cityCode;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("cityCode", city);
        map.put("status", "0");
        // Category 1 filters with ansFlag 0, category 2 with ansFlag 1; any other category sends no flag
        if (category == 1) {
            map.put("ansFlag", 0);
        } else if (category == 2) {
            map.put("ansFlag", 1);
        }
        // On success, HelpTruckerPageCallback gets this view model and the state, so it can tell a
        // refresh result from an appended page.
        Disposable disposable = repository.api.listQuestions(map).map(new QuestionMapper(repository))
                .compose(IoMainSchedulerTransformer.INSTANCE)
                .subscribe(new HelpTruckerPageCallback(this, state), new ErrorHandler() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed refresh sets emptyState to 2 and stops the refresh indicator. A
                        // failed load-more needs `adapter` to be assigned already.
                        if (state == 0) {
                            HelpTruckerViewModel.this.emptyState.postValue(2);
                            HelpTruckerViewModel.this.refreshing.postValue(Boolean.FALSE);
                        } else {
                            HelpTruckerViewModel.this.adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
        // The container is created on first use, so the first call works even if it is still null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
