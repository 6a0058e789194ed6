package o;

import android.view.View;

import com.app.dream11.model.ErrorModel;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

/** Shows errors on a screen as snackbars and turns throwables into error models. */
public final class ErrorHandler {
    public static final String GENERIC_TITLE = "Something went wrong";
    public static final String NETWORK_MESSAGE = "Please check your internet connection";
    private static final ErrorHandler INSTANCE = new ErrorHandler();

    public static ErrorHandler getInstance() {
        return INSTANCE;
    }

    public void display(View view, ErrorModel errorModel) {
        display(view, errorModel, false);
    }

    public void showError(View view, ErrorModel errorModel) {
        display(view, errorModel, false);
    }

    /** A persistent error stays until dismissed; others go after a while. */
    public void display(View view, ErrorModel errorModel, boolean isPersistent) {
        if (view == null || errorModel == null) return;
        Snackbar.make(view, textOf(errorModel), isPersistent ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG).show();
    }

    /** A full-screen error stays until dismissed (as a persistent one); others go after a while. */
    public void showError(View view, ErrorModel errorModel, boolean isFullScreen) {
        display(view, errorModel, isFullScreen);
    }

    /**
     * Shows the action's error as displayAction does (bottom sheets call it by this name), in the window's root:
     * the sheet's own CoordinatorLayout would put the snackbar beside the sheet, under its higher elevation.
     */
    public void showError(View view, ErrorAction errorAction) {
        displayAction(view == null ? null : view.getRootView(), errorAction);
    }

    /** Shows the action's error with a Retry button when it has a retry. */
    public void displayAction(View view, ErrorAction errorAction) {
        if (view == null || errorAction == null) return;
        Snackbar snackbar = Snackbar.make(view, textOf(errorAction.getError()),
                errorAction.getRetry() == null ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
        if (errorAction.getRetry() != null) snackbar.setAction("Retry", v -> errorAction.getRetry().run());
        snackbar.show();
    }

    public ErrorModel toErrorModel(Throwable throwable) {
        if (throwable instanceof ErrorModel) return (ErrorModel) throwable;
        if (throwable instanceof IOException) return new ErrorModel("", GENERIC_TITLE, NETWORK_MESSAGE);
        String message = throwable == null ? null : throwable.getMessage();
        return new ErrorModel("", GENERIC_TITLE, message == null ? GENERIC_TITLE : message);
    }

    static String textOf(ErrorModel errorModel) {
        if (errorModel == null) return GENERIC_TITLE;
        ErrorModel.Error error = errorModel.getError();
        if (error != null && error.getMsgText() != null && !error.getMsgText().isEmpty()) return error.getMsgText();
        String message = errorModel.getMessage();
        return message == null || message.isEmpty() ? GENERIC_TITLE : message;
    }
}
