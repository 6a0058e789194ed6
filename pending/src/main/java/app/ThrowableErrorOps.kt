package app

/** Error operations whose error type is [Throwable]. */
interface ThrowableErrorOps :
  ErrorOps<Any?, Throwable>,
  FailureOps {
  /**
   * Wraps [f] so that its result for a given [Throwable] is returned as a [Box].
   *
   * @param f The function that turns the error into a wrapped value.
   */
  fun <A> recoverWith(f: (Throwable) -> Boxed): (Throwable) -> Box<A> = {
    f(it) as Box<A>
  }
}
