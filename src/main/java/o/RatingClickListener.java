/*
 * Binds one rating value and its display settings to a click listener that hands them to
 * RatingView2.selectRatingFrom.
 */
package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.RatingView2;
import internal.AnswerListener;

public final class RatingClickListener implements View.OnClickListener {
    public final int value;
    public final RatingView2 ratingView;
    public final TextView textView;
    public final int minValue;
    public final int maxValue;
    public final AnswerListener callback;
    public final Integer limit;

    public RatingClickListener(RatingView2 ratingView, int value, TextView textView, int minValue, int maxValue, AnswerListener callback, Integer limit) {
        this.ratingView = ratingView;
        this.value = value;
        this.textView = textView;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.callback = callback;
        this.limit = limit;
    }

    @Override
    public final void onClick(View view) {
        RatingView2.selectRatingFrom(this.ratingView, this.value, this.textView, this.minValue, this.maxValue, this.callback, this.limit);
    }
}
