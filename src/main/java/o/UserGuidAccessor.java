/*
 * Contract for reading and setting the user GUID, reading a session ID, and reporting
 * availability.
 */
package o;

public interface UserGuidAccessor {
    boolean isAvailable();

    String getUserGuid();

    String getSessionId();

    void setUserGuid(String userGuid);
}
