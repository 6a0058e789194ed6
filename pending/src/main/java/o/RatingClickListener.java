package o;

import android.view.View;
import android.widget.TextView;

import so.plotline.insights.Modal.h;

/**
 * Fixes one rating option's arguments at construction, so every click forwards the same values.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int value;
    public final h ratingView;
    public final TextView textView;
    public final int minValue;
    public final int maxValue;
    public final RatingCallback callback;
    public final Integer limit;

    public RatingClickListener(h ratingView, int value, TextView textView, int minValue, int maxValue, RatingCallback callback, Integer limit) {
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
        // The clicked view is ignored. Only the captured fields are passed on, in their stored
        // order.
        h.valueOf(this.ratingView, this.value, this.textView, this.minValue, this.maxValue, this.callback, this.limit);
    }
}
