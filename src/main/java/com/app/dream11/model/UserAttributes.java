/*
 * Mutable holder for two user settings that start as 0 and false.
 */
package com.app.dream11.model;

public class UserAttributes {
    /**
     * An int rather than a boolean; the code gives no meaning to its values, only stores them.
     */
    private int AllowSmsNotification;
    private boolean shouldShowOnboarding;

    public int getAllowSmsNotification() {
        return this.AllowSmsNotification;
    }

    public void setAllowSmsNotification(int allowSmsNotification) {
        this.AllowSmsNotification = allowSmsNotification;
    }

    public boolean getShouldShowOnboarding() {
        return this.shouldShowOnboarding;
    }

    public void setShouldShowOnboarding(boolean shouldShowOnboarding) {
        this.shouldShowOnboarding = shouldShowOnboarding;
    }
}
