package o

class ResumeOnErrorSuspend : SuspendFunction1<Throwable, Boolean> {

  /**
   * Accepts every error: always returns true, whatever the Throwable.
   */
  override suspend fun invoke(p1: Throwable): Boolean = true
}
