package sdk;

/**
 * Holds the in-app flows SDK's login session: set from the deep-link token login, read by the SDK.
 */
public final class SessionManager {
    private static final SessionManager SESSION = new SessionManager();

    private volatile boolean loggedIn;
    private volatile String token;

    private SessionManager() {
    }

    public static SessionManager getSession() {
        return SESSION;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
