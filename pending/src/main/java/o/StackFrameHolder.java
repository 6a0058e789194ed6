/*
 * Returns a stored caller frame and stack trace element, so each holder can link to the frame that
 * called it.
 */
package o;

public final class StackFrameHolder implements bindTempDetach {
    private bindTempDetach callerFrame;
    private StackTraceElement stackTraceElement;

    @Override
    public bindTempDetach getCallerFrame() {
        return this.callerFrame;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return this.stackTraceElement;
    }
}
