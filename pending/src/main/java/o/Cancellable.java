/*
 * Contract for a source whose result is collected through a resume callback and which can also be
 * cancelled.
 */
package o;

public interface Cancellable {
    Object collect(ResumeCallback<? super ResultValue> callback);

    void cancel();
}
