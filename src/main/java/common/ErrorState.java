package common;

import com.app.dream11.core.ErrorActionEnum;
import com.app.dream11.model.ErrorMessage;

import java.io.Serializable;

/** An error to show: what to do with it (the action) and the title and text of its message. */
public class ErrorState implements Serializable {
    private ErrorActionEnum errorAction;
    private ErrorMessage errorMessage;

    public ErrorActionEnum getErrorAction() {
        return errorAction;
    }

    public void setErrorAction(ErrorActionEnum errorAction) {
        this.errorAction = errorAction;
    }

    public ErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(ErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }
}
