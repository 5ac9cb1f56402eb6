package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import com.melravan.hyb.bean.Question;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * RxJava consumer that, on each emission, reloads a question's details and its first page of
 * answers.
 */
public final class QuestionLoader implements Consumer {

    public final QuestionDetailActivity activity;
    public final Question question;

    public QuestionLoader(QuestionDetailActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public final void accept(Object o) {
        // The emitted value must be a Long or the cast throws; its value is not used.
        Long aLong = (Long) o;
        // The details use the activity's current question while the answers use the question
        // passed in here; both requests run independently, so their replies can arrive in either
        // order.
        activity.questionApi.getQuestionDetail(activity.question.getId()).enqueue(new QuestionRefreshCallback(activity));
        // Page 1 with 20 answers per page.
        activity.questionApi.listAnswers(question.getId(), 1, 20).enqueue(new AnswersLoadCallback(activity));
    }
}
