/*
 * Builds one question's view at construction and keeps it for getView. The no-argument constructor
 * leaves the view null. The other constructor passes its arguments to create. create checks the
 * index and the question type, then picks the view class by the type text. The three rating types
 * share RatingView.
 */
package o;

import android.content.Context;
import android.view.View;

import java.util.List;

import internal.AnswerListener;
import so.plotline.insights.Modal.MultiCorrectModal;
import so.plotline.insights.Modal.OpenTextView;
import so.plotline.insights.Modal.PromptView;
import so.plotline.insights.Modal.RatingView;
import so.plotline.insights.Modal.SingleCorrectModal;

/**
 * One page of the study sheet: the question view that fits the question's type. An unknown type
 * gives no view (getView null), and the sheet then closes.
 */
public final class QuestionPage {
    private final View view;

    public QuestionPage() {
        view = null;
    }

    public QuestionPage(Context context, int index, List<Question> questions, AnswerListener listener, Boolean hideWatermark) {
        // Boolean.TRUE.equals turns both null and false into false, so only an explicit true hides
        // the watermark.
        view = create(context, index, questions, listener, Boolean.TRUE.equals(hideWatermark));
    }

    static View create(Context context, int index, List<Question> questions, AnswerListener listener, Boolean hide) {
        // Index 3 with three questions returns null here instead of throwing from get. The
        // null-type test must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (questions == null || index < 0 || index >= questions.size() || questions.get(index).questionType == null) {
            return null;
        }
        switch (questions.get(index).questionType) {
            case "MCQ_SINGLE_CHOICE":
                return new SingleCorrectModal(context, index, questions, listener, hide);
            case "MCQ_MULTIPLE_CHOICE":
                return new MultiCorrectModal(context, index, questions, listener, hide);
            case "RATING":
            case "RATING_SCALE":
            case "NPS":
                return new RatingView(context, index, questions, listener, hide);
            case "OPEN_TEXT":
                return new OpenTextView(context, index, questions, listener, hide);
            case "PROMPT":
                return new PromptView(context, index, questions, listener, hide);
            default:
                return null;
        }
    }

    public View getView() {
        return view;
    }
}
