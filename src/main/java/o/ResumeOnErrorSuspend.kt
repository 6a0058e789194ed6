/*
 * Suspending predicate that answers true for every Throwable it receives.
 */
package o

class ResumeOnErrorSuspend : suspend (Throwable) -> Boolean {

  override suspend fun invoke(p1: Throwable): Boolean = true
}
