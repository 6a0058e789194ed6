package o;

import android.app.PendingIntent;

import androidx.lifecycle.ViewModel;

import pay.action.PayAction;

/**
 * Holds the display state for one pay action: a title and message, a primary and a secondary
 * PendingIntent, a visible flag and an ongoing flag. Because it extends ViewModel, the state
 * survives activity recreation while its owner stays alive. It has no logic: each setter only
 * stores its value, and the fields are public, so they can also be written directly.
 */
public class PayActionViewModel extends ViewModel {

    public String title;
    public String message;

    /**
     * Null until setPrimaryIntent is called or the field is assigned, so readers must handle a
     * missing intent.
     */
    public PendingIntent primaryIntent;
    public PendingIntent secondaryIntent;

    /**
     * Both flags start as false, so a freshly created model reports hidden and not ongoing until
     * the setters change them.
     */
    public boolean visible = false;
    public boolean ongoing = false;

    /**
     * The linked PayAction is null until it is set.
     */
    public PayAction payAction;

    public PendingIntent getSecondaryIntent() {
        return secondaryIntent;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public boolean isVisible() {
        return visible;
    }

    public PayAction getPayAction() {
        return payAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecondaryIntent(PendingIntent secondaryIntent) {
        this.secondaryIntent = secondaryIntent;
    }

    public void setPrimaryIntent(PendingIntent primaryIntent) {
        this.primaryIntent = primaryIntent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    public void setPayAction(PayAction payAction) {
        this.payAction = payAction;
    }

    public PendingIntent getPrimaryIntent() {
        return primaryIntent;
    }
}
