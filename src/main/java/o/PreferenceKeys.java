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

    /** A numeric value the app stores for later use; read with "1" as its default. */
    public static final String STORED_VALUE_KEY = "stored_value";
}
