package o;

import org.json.JSONObject;

/**
 * A deep link that reached the app: its URL, or (for a push or attribution payload) its data, and
 * whether it came in during onboarding.
 */
public class DeepLinkEvent {
    private final String url;
    private final JSONObject data;
    private final boolean onboarding;

    public DeepLinkEvent(String url, JSONObject data, boolean onboarding) {
        this.url = url;
        this.data = data;
        this.onboarding = onboarding;
    }

    /** A link opened by its URL alone. */
    public DeepLinkEvent(String url, boolean onboarding) {
        this(url, null, onboarding);
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getData() {
        return data;
    }

    public boolean isOnboarding() {
        return onboarding;
    }
}
