/*
 * Read-only pairing of an ErrorMessage with ErrorActionEnum values; with no setters or
 * constructor, both stay null unless set reflectively.
 */
package com.app.dream11.model;

import com.app.dream11.core.ErrorActionEnum;

import java.util.List;

public class StateErrorMessage {
    private List<ErrorActionEnum> actionEnums;
    private ErrorMessage message;

    public List<ErrorActionEnum> getActionEnums() {
        return this.actionEnums;
    }

    public ErrorMessage getMessage() {
        return this.message;
    }
}
