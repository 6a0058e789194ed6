package com.app.dream11.model;

import java.io.Serializable;

/**
 * A title and text shown to the user for an error.
 */
public class ErrorMessage implements Serializable {
    private final String title;
    private final String message;

    public ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /** The server's own title and text for the error; the raw message when it sent no text. */
    public static ErrorMessage createFromErrorModel(ErrorModel errorModel) {
        ErrorModel.Error error = errorModel.getError();
        if (error == null) {
            return new ErrorMessage("", errorModel.getMessage());
        }
        String text = error.getMsgText() != null && !error.getMsgText().isEmpty() ? error.getMsgText() : error.getMessage();
        return new ErrorMessage(error.getMsgTitle() != null ? error.getMsgTitle() : "", text);
    }
}
