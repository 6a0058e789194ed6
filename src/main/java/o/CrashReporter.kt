package o

/** Receives failures that the events pipeline catches, so they are reported instead of lost. */
interface CrashReporter {
    fun report(throwable: Throwable)
}
