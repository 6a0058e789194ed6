/*
 * Carries a user-facing failure as an unchecked exception whose texts and codes live in a nested,
 * mutable Error record rather than in the Throwable's own message. The one-text constructor sets
 * both msgText and message to the same string, and the three-argument form adds a code and a title
 * on top. Other fields, such as the HTTP code and endpoint, are filled later through the setters.
 */
package com.app.dream11.model;

/**
 * A failure that can be shown to the user. It travels as a throwable through Rx streams; its
 * details (codes and texts) are held in {@link #getError()}.
 */
public class ErrorModel extends RuntimeException {
    /**
     * Created with every ErrorModel, so getError never returns null.
     */
    private final Error error = new Error();

    public ErrorModel() {
    }

    public ErrorModel(String message) {
        // super receives no text, which is why getMessage is overridden to read the record
        // instead.
        error.setMsgText(message);
        error.setMessage(message);
    }

    public ErrorModel(String code, String title, String message) {
        this(message);
        error.setCode(code);
        error.setMsgTitle(title);
    }

    public Error getError() {
        return error;
    }

    @Override
    public String getMessage() {
        // Falls back to msgText when message is null, for example after setMessage(null); if both
        // are null the result is null.
        return error.getMessage() != null ? error.getMessage() : error.getMsgText();
    }

    /** Codes and texts of one failure. */
    public static class Error {
        private String code;
        private String msgCode;
        private String msgTitle;
        private String msgText;
        private String message;
        /**
         * Stays 0 until setHttpCode is called.
         */
        private int httpCode;
        private String apiEndPoint;
        private Throwable innerException;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getMsgCode() { return msgCode; }
        public void setMsgCode(String msgCode) { this.msgCode = msgCode; }
        public String getMsgTitle() { return msgTitle; }
        public void setMsgTitle(String msgTitle) { this.msgTitle = msgTitle; }
        public String getMsgText() { return msgText; }
        public void setMsgText(String msgText) { this.msgText = msgText; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
        public int getHttpCode() { return httpCode; }
        public void setHttpCode(int httpCode) { this.httpCode = httpCode; }
        public String getApiEndPoint() { return apiEndPoint; }
        public void setApiEndPoint(String apiEndPoint) { this.apiEndPoint = apiEndPoint; }
        public Throwable getInnerException() { return innerException; }
        public void setInnerException(Throwable innerException) { this.innerException = innerException; }
    }
}
