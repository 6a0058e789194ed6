package o;

/**
 * The values every performance event of a screen carries: the load session id, the screen the
 * user came from and the screen being shown.
 */
public class PerformanceCommonParams {
    private final String sessionId;
    private final String prevScreen;
    private final String activeScreen;

    public PerformanceCommonParams(String sessionId, String prevScreen, String activeScreen) {
        this.sessionId = sessionId;
        this.prevScreen = prevScreen;
        this.activeScreen = activeScreen;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPrevScreen() {
        return prevScreen;
    }

    public String getActiveScreen() {
        return activeScreen;
    }
}
