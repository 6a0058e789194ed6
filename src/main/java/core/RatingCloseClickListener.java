/*
 * Handles the close button of a rating question by passing the view, answer listener and question
 * index captured at construction to RatingView2.skipFrom.
 */
package core;

import android.view.View;

import internal.AnswerListener;
import so.plotline.insights.Modal.RatingView2;

/** Close button of a RatingView2: skips the question. */
public final class RatingCloseClickListener implements View.OnClickListener {
    private final RatingView2 view;
    private final AnswerListener listener;
    private final Integer questionIndex;

    public RatingCloseClickListener(RatingView2 view, AnswerListener listener, Integer questionIndex) {
        this.view = view;
        this.listener = listener;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored; only the captured values are passed on.
        RatingView2.skipFrom(view, listener, questionIndex);
    }
}
