/*
 * Receives a reported outcome, either as a bare code or as a message, a type and a code.
 */
package o;

public interface ResultListener {
    void report(int errorCode);

    void report(String errorMessage, String errorType, int errorCode);

}
