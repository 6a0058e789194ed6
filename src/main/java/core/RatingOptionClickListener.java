/*
 * Handles a click on one rating option: every value needed to mark the selection is captured at
 * construction and passed unchanged to RatingView2.selectRatingFrom, so each option needs its own
 * instance.
 */
package core;

import android.view.View;
import android.widget.TextView;

import internal.AnswerListener;
import so.plotline.insights.Modal.RatingView2;

/** Click on one option of a RatingView2: selects it through RatingView2.selectRatingFrom. */
public final class RatingOptionClickListener implements View.OnClickListener {
    private final RatingView2 view;
    /**
     * Position of this option among the ratings, fixed when the listener is built.
     */
    private final int ratingIndex;
    private final TextView optionView;
    private final int borderColor;
    private final int backgroundColor;
    private final AnswerListener listener;
    private final Integer questionIndex;

    public RatingOptionClickListener(RatingView2 view, int ratingIndex, TextView optionView, int borderColor,
                                     int backgroundColor, AnswerListener listener, Integer questionIndex) {
        this.view = view;
        this.ratingIndex = ratingIndex;
        this.optionView = optionView;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.listener = listener;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is not used; the captured optionView is the one passed on.
        RatingView2.selectRatingFrom(view, ratingIndex, optionView, borderColor, backgroundColor, listener, questionIndex);
    }
}
