package o;

import com.app.dream11.model.ErrorModel;

/** An error a screen shows, with the retry to offer (null for none). */
public class ErrorAction {
    private final ErrorModel error;
    private final Runnable retry;

    public ErrorAction(ErrorModel error) {
        this(error, null);
    }

    public ErrorAction(ErrorModel error, Runnable retry) {
        this.error = error;
        this.retry = retry;
    }

    public ErrorModel getError() {
        return error;
    }

    public Runnable getRetry() {
        return retry;
    }
}
