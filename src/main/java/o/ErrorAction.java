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

    /** The error as the title and text shown to the user (a null error gives null). */
    public com.app.dream11.model.ErrorMessage getData() {
        return error == null ? null : com.app.dream11.model.ErrorMessage.createFromErrorModel(error);
    }
}
