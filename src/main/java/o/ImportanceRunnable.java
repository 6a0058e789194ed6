/*
 * Runnable whose constructor ignores both arguments and whose run does nothing.
 */
package o;

public final class ImportanceRunnable implements Runnable {

    public ImportanceRunnable(ImportanceSetter importanceSetter, DeviceProtectedContextFactory contextFactory) {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
