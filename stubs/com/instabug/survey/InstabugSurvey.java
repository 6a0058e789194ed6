// Stand-in for Instabug's InstabugSurvey (SDK code, not served): the survey module; remembers when a
// survey or announcement prompt was last shown.
package com.instabug.survey;

public final class InstabugSurvey {
    private static final InstabugSurvey INSTANCE = new InstabugSurvey();

    private volatile long lastPromptShownAt;

    private InstabugSurvey() {
    }

    public static InstabugSurvey getInstance() {
        return INSTANCE;
    }

    public void onPromptShowing() {
        lastPromptShownAt = System.currentTimeMillis();
    }

    /** When a prompt was last shown (ms), 0 if never. */
    public long getLastPromptShownAt() {
        return lastPromptShownAt;
    }
}
