package o;

import com.app.dream11.ui.CountDownTimerTextView;

import common.CountDownTimerListener;

import java.util.Date;

/**
 * Binding adapters of the count-down timer text of the chat contest cards.
 */
public final class TimerBindingAdapters {
    private TimerBindingAdapters() {
    }

    /** The timer tells {@code listener} its ticks and its end. */
    public static void setTimerListener(CountDownTimerTextView view, CountDownTimerListener listener) {
        if (view != null) {
            view.setOnCountDownTimerListener(listener == null ? null : listener::onTimerCompleted);
        }
    }

    /** Counts down to {@code endTime}; {@code suffix} (when given) follows the time when {@code showSuffix}. */
    public static void setTimerDate(CountDownTimerTextView view, Date endTime, boolean showSuffix, String suffix) {
        if (view == null) {
            return;
        }
        view.setShouldShowSuffix(showSuffix);
        if (suffix != null) {
            view.setSuffixText(suffix);
        }
        view.setEndTime(endTime);
    }
}
