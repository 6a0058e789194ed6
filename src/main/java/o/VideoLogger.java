/*
 * Declares a logger contract for recording payloads, flushing, toggling and leveled, tagged
 * messages.
 */
package o;

public interface VideoLogger {
    void record(String eventName, String payload);

    void flush();

    void setEnabled(Boolean isEnabled);

    void log(int level, String tag, String message);
}
