package o;

/** The session's stored user values: the user GUID and the chosen language. */
public interface SessionPreferences {
    void setUserGuid(String userGuid);

    String getUserGuid();

    String getUserLanguage();

    boolean isLanguageChanged();
}
