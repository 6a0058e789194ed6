package common;

/** The name shown for a player: the short (initials) form when there is one, else the full name. */
public final class PlayerNameFormatter {
    private PlayerNameFormatter() {
    }

    public static String format(String name, String initialName) {
        if (initialName != null && !initialName.trim().isEmpty()) {
            return initialName;
        }
        return name == null ? "" : name;
    }
}
