/*
 * Keeps one fixed array of twelve string keys. The static keys method returns it, and Holder.keys
 * delegates to that method, so both return the same array object rather than a copy.
 */
package o;

public final class KeyHolder {
    public static final Holder holder = new Holder();
    private static final String[] KEYS = new String[]{"streamUrl", "matchId", "appVersion", "fcVideoSessionId", "fcMediaSessionId", "streamCompleteUrl", "userId", "networkLibrary", "tourId", "appName", "app_name", "appCenterVersion"};

    public static final class Holder {
        private Holder() {}

        public static String[] keys() {
            return KeyHolder.keys();
        }
    }

    public static final String[] keys() {
        return KEYS;
    }
}
