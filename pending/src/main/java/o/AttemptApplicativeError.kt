/*
 * Supplies raiseError for Attempt by wrapping the throwable in Attempt.Failure.
 */
package o

interface AttemptApplicativeError : ErrorApplicative<Any, Throwable>, AttemptApplicative {

    override fun <A> raiseError(e: Throwable): Attempt<A> = Attempt.Failure(e)
}
