package app.listeners;

import com.melravan.hyb.bean.Question;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * On each emitted tick, reloads the question and its first answer page.
 */
public final class QuestionLoader implements i.a.a.e.f_2 {

    public final QuestionDetailActivity activity;
    public final Question question;

    public QuestionLoader(QuestionDetailActivity activity, Question question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public final void a(Object o) {
        Long aLong = (Long) o;
        activity.questionApi.getQuestionDetail(activity.question.getId()).enqueue(new QuestionRefreshCallback(activity));
        // Page 1 of size 20, using the captured question's id.
        activity.questionApi.listAnswers(question.getId(), 1, 20).enqueue(new AnswersLoadCallback(activity));
    }
}
