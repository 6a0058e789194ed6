package o;

/**
 * Preference keys shared by the game config code.
 */
public final class PreferenceKeys {
    /** The selected wls (site) id; the same key the request headers read. */
    public static final String siteIdKey = "siteId";

    /** A game id to switch to once the game configs are loaded. */
    public static final String pendingGameIdKey = "pending_game_id";

    private PreferenceKeys() {
    }
}
