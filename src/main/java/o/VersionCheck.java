package o;

/**
 * Compares a stored version with the server's.
 */
public final class VersionCheck {
    private VersionCheck() {
    }

    /** True when the server version is set and differs from the stored one (or none is stored). */
    public static boolean hasChanged(String storedVersion, String serverVersion) {
        if (serverVersion == null || serverVersion.isEmpty()) {
            return false;
        }
        return storedVersion == null || !storedVersion.trim().equals(serverVersion);
    }
}
