/*
 * Holds a QuestionApi taken from the application's dependency component at construction, so
 * MyApplication.instance must already be initialized.
 */
package app.network.data;

import app.di.component.AppComponentImpl;
import app.net.api.QuestionApi;

import com.melravan.hyb.MyApplication;

public class QuestionRepository {
    public static volatile QuestionRepository instance;

    public QuestionApi api;

    public QuestionRepository() {
        api = ((AppComponentImpl) MyApplication.instance.appComponent).questionApiProvider.get();
    }
}
