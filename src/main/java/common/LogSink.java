package common;

/** Receives log lines (Android log priority and text) from a logger. */
public interface LogSink {
    void log(int priority, String message);
}
